/*
 * View contract for SMS registration: sent with a time and signature, then verified with mobile,
 * code and signature.
 */
package com.app.auth.account.view;

import com.android.library.View.IBaseView;

public interface RegisterSmsView extends IBaseView {
    void onSmsSent(long curTime, String verifyCellSign);

    void onSmsVerified(String mobile, String verifyCellCode, String verifyCellSign);
}
