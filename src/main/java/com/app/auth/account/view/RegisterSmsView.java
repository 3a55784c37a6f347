package com.app.auth.account.view;

import com.android.library.ui.BaseView;

public interface RegisterSmsView extends BaseView {
    void onSmsSent(long curTime, String verifyCellSign);

    void onSmsVerified(String mobile, String verifyCellCode, String verifyCellSign);
}
