package com.app.auth.account.view;

import com.android.library.ui.BaseView;

public interface IdentityView extends BaseView {
    void onVerifySuccess();
}
