/*
 * Key-state listener that also receives the phone number bound on success.
 */
package com.common.login.core.listener;

import app.login.account.core.listener.key.KeyStateListener;

public interface BindPhoneListener extends KeyStateListener {
    void onBindSuccess(String cell);
}
