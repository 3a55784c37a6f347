/*
 * Second password-recovery step, opened for a result by FindPwdPhoneActivity. It hosts the
 * set-password view. When the view reports the password reset, it shows a toast, returns RESULT_OK
 * and finishes, and that result lets the calling step close as well.
 */
package com.custom.lib.login.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.login.core.listener.FindPwdNextListener;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.android.library.toast.ToastUtils;
import com.common.lib.login.widget.CommonFindPwdNextView;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

public class FindPwdNextActivity extends BaseActivity implements FindPwdNextListener {


    protected CommonFindPwdNextView pwdView;

    /**
     * The cell, verifyCellSign and randomString values from the previous step travel as extras
     * under those same key names. requestCode is the caller's; FindPwdPhoneActivity passes 1000.
     */
    public static void start(Activity activity, String cell, String verifyCellSign, String randomString, int requestCode) {
        Intent intent = new Intent(activity, ActivityRoutes.getActivityClass(ActivityRoutes.findPwdNextPath));
        intent.putExtra("cell", cell);
        intent.putExtra("verifyCellSign", verifyCellSign);
        intent.putExtra("randomString", randomString);
        activity.startActivityForResult(intent, requestCode);
    }

    protected void initView() {
        TitleBarBuilder titleBarConfig = new TitleBarBuilder("设置密码");
        titleBarConfig.setBackVisible(true);
        titleBarConfig.setTitleVisible(true);
        titleBarConfig.attachTo(iTitleBar);
        findViewById(ViewIds.view_title_line).setVisibility(View.GONE);
        pwdView = findViewById(ViewIds.view_register_pwd);
    }

    protected void bindListener() {
        pwdView.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_find_pwd_next);
        initView();
        bindListener();
    }

    @Override
    public void onPasswordReset() {
        ToastUtils.showReusable("重置密码成功！");
        // RESULT_OK is set before finish so the calling screen sees it in onActivityResult;
        // leaving by back returns the default canceled result instead.
        setResult(RESULT_OK);
        finish();
    }
}
