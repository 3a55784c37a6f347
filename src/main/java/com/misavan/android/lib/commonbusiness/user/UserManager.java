/*
 * Reads the signed-in user's id from the UserSession singleton on every call, and nothing is
 * cached here.
 */
package com.misavan.android.lib.commonbusiness.user;

import app.login.account.core.user.UserSession;

/**
 * The id of the signed-in user, for requests about the user and for comparing with the owner of what is shown.
 */
public class UserManager {
    public static String getUserId() {
        return UserSession.getInstance().getUserId();
    }
}
