/*
 * Adds the code-sent callback, with the wait in seconds and the smsId, to the login view.
 */
package app.account.sdk.core.view;

import app.login.account.core.view.UserCreateView;

public interface PhoneQuickLoginView extends UserCreateView {
    void onVerifyCodeSent(long timer, String key);
}
