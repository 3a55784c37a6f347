/*
 * Single callback fired once the password has been set.
 */
package com.common.login.core.listener;

public interface SetPwdPhoneListener {
    void onPasswordSet();
}
