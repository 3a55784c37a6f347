package app.account.sdk.core.view;

import com.android.library.ui.BaseView;

public interface FindPwdPhoneView extends BaseView {
    void onVerifyCodeSent(long timer, String key);

    void onPhoneVerified(String cellPhoneValue, String verifyCellSignValue, String randomStringValue);
}
