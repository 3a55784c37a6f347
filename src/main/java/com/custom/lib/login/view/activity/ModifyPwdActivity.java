/*
 * Hosts the modify-password view with this activity as its listener. Cancel closes the screen. The
 * forget-password callback opens FindPwdPhoneActivity with an empty mobile number and keeps this
 * screen on the back stack.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.login.core.listener.ModifyPwdListener;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.common.lib.login.widget.CommonModifyPwdView;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

public class ModifyPwdActivity extends BaseActivity implements ModifyPwdListener {

    protected CommonModifyPwdView modifyPwdView;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.modifyPwdPath));
        context.startActivity(intent);
    }

    protected void initView() {
        TitleBarBuilder titleBarConfig = new TitleBarBuilder("修改密码");
        titleBarConfig.setBackVisible(true);
        titleBarConfig.setTitleVisible(true);
        titleBarConfig.attachTo(iTitleBar);
        findViewById(ViewIds.view_title_line).setVisibility(View.GONE);
        modifyPwdView = findViewById(ViewIds.view_find_pwd_phone);
        // The listener is attached here, right after the view is assigned, rather than in
        // bindListener, which is left empty.
        modifyPwdView.setListener(this);
    }

    protected void bindListener(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_modify_pwd);
        initView();
        bindListener();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onForgetPwd() {
        // Started without a request code, so this screen is not told whether the recovery flow
        // succeeded.
        FindPwdPhoneActivity.start(this, "");
    }
}
