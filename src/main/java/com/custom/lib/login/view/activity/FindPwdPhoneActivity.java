/*
 * First password-recovery step. It hosts the phone verification view, and when the view supplies
 * cell, verifyCellSign and randomString, it starts FindPwdNextActivity for a result with request
 * code 1000. A RESULT_OK for that code means the password was reset, so this screen finishes too,
 * leaving neither step on the back stack.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.login.core.listener.FindPwdPhoneListener;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.common.lib.login.widget.CommonFindPwdPhoneView;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.route.ActivityRoutes;

public class FindPwdPhoneActivity extends BaseActivity implements FindPwdPhoneListener {

    protected CommonFindPwdPhoneView phoneView;

    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, ActivityRoutes.getActivityClass(ActivityRoutes.findPwdPhonePath));
        // The callers shown in the rest of this code pass an empty string here.
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    protected void initView() {
        TitleBarBuilder titleBarConfig = new TitleBarBuilder("找回密码");
        titleBarConfig.setBackVisible(true);
        titleBarConfig.setTitleVisible(true);
        titleBarConfig.attachTo(iTitleBar);
        findViewById(ViewIds.view_title_line).setVisibility(View.GONE);
        phoneView = findViewById(ViewIds.view_find_pwd_phone);
    }

    protected void bindListener() {
        phoneView.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_find_pwd_phone);
        initView();
        bindListener();
    }

    @Override
    public void onNext(String cell, String verifyCellSign, String randomString) {
        // 1000 must equal the code checked in onActivityResult; changing one without the other
        // leaves this screen open after a successful reset.
        FindPwdNextActivity.start(this, cell, verifyCellSign, randomString, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 密码重置成功后关闭当前页面
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            finish();
        }
        // The super call runs for every result, after the finish check, so other request codes
        // still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
