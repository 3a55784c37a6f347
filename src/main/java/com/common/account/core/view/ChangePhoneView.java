/*
 * View contract for changing the phone: code-sent countdown with message, then success.
 */
package com.common.account.core.view;

import com.android.library.View.IBaseView;

public interface ChangePhoneView extends IBaseView {
    void onVerifyCodeSent(long millisInFuture, String message);

    void onBindSuccess();
}
