/*
 * View contract for a phone change: SMS sent with remaining time and id, then the verified user.
 */
package com.app.auth.account.view;

import com.android.library.View.IBaseView;
import com.common.lib.login.bean.VerifyPhoneBean;

public interface ModifyBindCellView extends IBaseView {
    void onSendSmsSuccess(long leftTime, String smsId);

    void onVerifySuccess(VerifyPhoneBean user);
}
