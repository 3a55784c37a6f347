package com.app.auth.account.view;

import com.android.library.ui.BaseView;

public interface RegisterView extends BaseView {
    void onRegisterSuccess();
}
