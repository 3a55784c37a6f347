package com.app.auth.account.view;

import com.android.library.ui.BaseView;

public interface PasswordSetView extends BaseView {
    void showPage(int status);
}
