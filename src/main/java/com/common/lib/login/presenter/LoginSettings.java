package com.common.lib.login.presenter;

/**
 * Switches of the sign-in part that screens outside it read.
 */
public class LoginSettings {

    /** Offers "switch role" in the account settings. */
    public static boolean roleSwitchEnabled = true;
}
