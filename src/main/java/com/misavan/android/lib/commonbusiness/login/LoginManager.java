/*
 * A single shared instance whose token is read from SdkInfoHelper on every call; nothing is cached
 * here.
 */
package com.misavan.android.lib.commonbusiness.login;

/**
 * The signed-in user's token that web pages of the app are opened with.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public String getToken() {
        return SdkInfoHelper.getInstance().getGameToken();
    }
}
