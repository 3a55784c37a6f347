/*
 * Callbacks the login form raises toward its host screen, on top of key-state changes. enterHome
 * and onQqLoginClick do nothing by default, so screens without those entries need not implement
 * them.
 */
package com.common.login.core.listener;

import app.login.account.core.listener.key.KeyStateListener;
import com.common.lib.login.bean.WeixinUserInfo;

/**
 * The login screen, as the password form and the quick-login row see it.
 */
public interface LoginListener extends KeyStateListener {
    void onPhoneQuickLogin();

    void onWeixinUserInfo(WeixinUserInfo userInfo);

    /** Only the WeChat login screen has this entry. */
    default void enterHome() {
    }

    /** The QQ entry has no screen behind it. */
    default void onQqLoginClick() {
    }

    void onFindPwd();

    void onRegister();
}
