/*
 * Hosts a CommonSetPwdPhoneView for setting a password and reports the outcome to the caller.
 * launch starts this screen for result with the caller's request code. When the view calls
 * onPasswordSet, the activity shows a toast, sets RESULT_OK and finishes. initView finds the view
 * before initListeners attaches this activity as its listener.
 */
package com.custom.lib.login.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.login.core.listener.SetPwdPhoneListener;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.common.lib.login.widget.CommonSetPwdPhoneView;

public class SetPwdPhoneActivity extends BaseActivity implements SetPwdPhoneListener {

    protected CommonSetPwdPhoneView setPwdPhoneView;

    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity,
                ActivityRoutes.getActivityClass(ActivityRoutes.setPwdPhonePath));
        // Needs an Activity because the result goes back to it. The caller gets RESULT_OK with its
        // requestCode only after onPasswordSet; leaving by back gives Android's default
        // RESULT_CANCELED.
        activity.startActivityForResult(intent, requestCode);
    }

    protected void initListeners() {
        setPwdPhoneView.setListener(this);
    }

    @Override
    public void onPasswordSet() {
        showToast("密码设置成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    protected void initView() {
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder("设置密码");
        titleBarBuilder.setBackVisible(true);
        titleBarBuilder.setTitleLineVisible(true);

        titleBarBuilder.attachTo(iTitleBar);

        View titleLineView = findViewById(ViewIds.view_title_line);
        titleLineView.setVisibility(View.GONE);

        setPwdPhoneView = (CommonSetPwdPhoneView) findViewById(ViewIds.view_set_pwd_phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_set_pwd_phone);
        initView();
        initListeners();
    }
}
