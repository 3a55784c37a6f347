/*
 * Callbacks for the phone step: the resend wait in seconds with the smsId, then the verified
 * number with its proof values.
 */
package app.account.sdk.core.view;

import com.android.library.View.IBaseView;

public interface FindPwdPhoneView extends IBaseView {
    void onVerifyCodeSent(long timer, String key);

    void onPhoneVerified(String cellPhoneValue, String verifyCellSignValue, String randomStringValue);
}
