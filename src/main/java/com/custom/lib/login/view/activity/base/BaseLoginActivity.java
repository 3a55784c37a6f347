/*
 * Base class for login screens that implements SessionKeyListener's navigation callbacks. Each
 * callback opens the next screen in the flow: main screen, role selection, role creation, phone
 * registration or password recovery. Subclasses inherit these routes unless they override them.
 */
package com.custom.lib.login.view.activity.base;

import android.content.Intent;

import c.j.a.a.route.ActivityRoutes;
import app.session.SessionKeyListener;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.toast.ToastUtils;
import com.common.lib.login.bean.SimpleUserInfo;
import com.custom.lib.login.view.activity.CreateRoleActivity;
import com.custom.lib.login.view.activity.FindPwdPhoneActivity;
import com.custom.lib.login.view.activity.LoginActivity;
import com.custom.lib.login.view.activity.RegisterPhoneActivity;
import com.custom.lib.login.view.activity.SelectRoleActivity;

public abstract class BaseLoginActivity extends BaseActivity implements SessionKeyListener {

    @Override
    public void goMain() {
        Class<?> mainActivity = ActivityRoutes.getActivityClass(ActivityRoutes.mainPath);
        // If no main screen has been registered in the route table, the user sees a toast and
        // nothing starts.
        if (mainActivity == null){
            ToastUtils.showReusable("请先设置mainActivity");
            return;
        }
        Intent intent = new Intent(this, mainActivity);
        // NEW_TASK together with CLEAR_TASK clears the whole login back stack, so Back from the
        // main screen cannot return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void goSelectRole() {
        SelectRoleActivity.launch(this, true);
        // A LoginActivity stays open under the role screen, while any other subclass finishes
        // itself.
        if (this instanceof LoginActivity) {

        } else {
            finish();
        }
    }

    @Override
    public void goCreateRole(SimpleUserInfo userInfo) {
        CreateRoleActivity.start(this, userInfo);
        // Same rule as goSelectRole: only a LoginActivity survives.
        if (this instanceof LoginActivity) {

        } else {
            finish();
        }
    }


    @Override
    public void setAuthKey(String authKey) {
        RegisterPhoneActivity.launch(this, authKey);
    }

    @Override
    public void setAuthSecret(String authSecret) {
        FindPwdPhoneActivity.start(this, authSecret);
    }

}
