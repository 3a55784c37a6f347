package com.app.auth.account.view;

import com.android.library.ui.BaseView;

public interface SetLoginPasswordView extends BaseView {
    void onSetPwdSuccess();
}
