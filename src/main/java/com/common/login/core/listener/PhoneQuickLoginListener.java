package com.common.login.core.listener;

import app.login.account.core.listener.key.KeyStateListener;

/**
 * Host of the SMS quick-login form.
 */
public interface PhoneQuickLoginListener extends KeyStateListener {
}
