package com.common.account.core.view;

import com.android.library.ui.BaseView;

public interface ChangePhoneView extends BaseView {
    void onVerifyCodeSent(long millisInFuture, String message);

    void onBindSuccess();
}
