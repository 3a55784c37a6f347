/*
 * Login entry screen that attaches itself as listener to a login view, a quick-login view and a
 * skip text. The skip text calls goMain, and the phone quick-login callback opens
 * PhoneQuickLoginActivity. WeixinUserInfo from login continues into phone binding in register
 * mode, where back is blocked. onInitComplete runs last in onCreate as an empty hook.
 */
package com.custom.lib.login.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.login.core.listener.LoginListener;

import com.android.library.util.StatusBarUtils;
import com.common.lib.login.bean.WeixinUserInfo;
import com.common.lib.login.widget.CommonLoginView;
import com.common.lib.login.widget.CommonMoreQuickLoginView;
import com.custom.lib.login.view.activity.base.BaseLoginActivity;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;

public class LoginActivity extends BaseLoginActivity implements LoginListener {


    protected CommonLoginView loginView;
    protected CommonMoreQuickLoginView quickLoginView;
    protected TextView notLoginText;

    protected void initView() {
        loginView=findViewById(ViewIds.view_login);
        quickLoginView=findViewById(ViewIds.view_quick_login);
        notLoginText=findViewById(ViewIds.tv_not_login);
    }

    protected void bindListeners(){
        loginView.setListener(this);
        quickLoginView.setListener(this);
        notLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_login);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initView();
        bindListeners();
        // Called after every view field is assigned and every listener is bound, so an override
        // can use all of them.
        onInitComplete();
    }

    protected void onInitComplete(){
    }

    /**
     * Only valid after onCreate; quickLoginView is null until initView runs.
     */
    public void showQuickLoginMessage(String phoneNum){
        quickLoginView.startQuickLogin(phoneNum);
    }

    @Override
    public void onFindPwd() {

    }

    @Override
    public void onRegister() {

    }

    @Override
    public void onPhoneQuickLogin() {
            PhoneQuickLoginActivity.start(this);
    }

    @Override
    public void onWeixinUserInfo(WeixinUserInfo userInfo) {
        // Uses the register entry, so the bind screen hides its back button and ignores the back
        // key.
        BindPhoneNumActivity.startFromRegister(this,userInfo);
    }
}
