/*
 * Hooks a WeChat sign-in into the shared login screen. enterHome starts the WeChat login instead
 * of going home, and the quick-login view is set up once initialization finishes. An authorization
 * code published on the LiveDataBus channel keyed by WeChatConstants.wxLoginCode is handed to the
 * quick-login flow.
 */
package com.misavan.android.lib.commonbusiness.login;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.arch.lifecycle.Observer;
import android.text.TextUtils;
import android.view.View;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.toast.ToastUtils;
import com.custom.lib.login.view.activity.LoginActivity;
import com.misavan.android.lib.commonbusiness.wechat.WeChatConstants;
import com.misavan.android.lib.commonbusiness.wechat.WeChatLogin;

@Route(path = "/common_business_lib/login")
public class CommonLoginActivity extends LoginActivity {

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // The subscription uses this activity as lifecycle owner, so it lives only as long as the
        // screen. The literal value "error" means the login failed and shows a toast. Any other
        // string is treated as a code and passed to showQuickLoginMessage.
        LiveDataBus.get().with(WeChatConstants.wxLoginCode, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                if(!TextUtils.equals(code,"error")) {
                    showQuickLoginMessage(code);
                }else{
                    ToastUtils.show("登录失败");
                }
            }
        });

    }

    @Override
    protected void onInitComplete() {
        quickLoginView.setQuickType(0, 1);
    }

    @Override
    public void enterHome() {
        WeChatLogin.loginWeChat(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Tapping the not-login text finishes this activity only when it was launched with
        // visitor=true. Otherwise, whatever super.initView set up for that view stays in place.
        if(getIntent().getBooleanExtra("visitor", false)){
            notLoginText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

    }
}
