package com.app.auth.account.view;

import com.android.library.ui.BaseView;
import com.common.lib.login.bean.VerifyPhoneBean;

public interface ModifyBindCellView extends BaseView {
    void onSendSmsSuccess(long leftTime, String smsId);

    void onVerifySuccess(VerifyPhoneBean user);
}
