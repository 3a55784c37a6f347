/*
 * Single callback fired once the password has been reset.
 */
package com.common.login.core.listener;

public interface FindPwdNextListener {
    void onPasswordReset();
}
