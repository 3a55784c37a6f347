/*
 * Logs in with a phone code in two calls. sendVerifyCode asks for a code and stores the reply's
 * smsId, and login sends the cell, the code and that smsId. A successful login goes through the
 * shared LoginSuccessPresenter handling with no WeChat profile.
 */
package app.account.sdk.core.presenter;

import app.account.sdk.core.view.PhoneQuickLoginView;
import app.login.AccountApi;
import app.login.presenter.LoginSuccessPresenter;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.common.lib.login.bean.PhoneQuickLoginBean;
import com.common.lib.login.bean.SendSmsBean;

/**
 * Login by a code sent to the phone.
 */
public class PhoneQuickLoginPresenter extends LoginSuccessPresenter<PhoneQuickLoginView> {

    /**
     * Overwritten by each code-sent reply, so login always pairs the code with the latest request.
     */
    private String smsId;

    public PhoneQuickLoginPresenter(PhoneQuickLoginView view) {
        super(view);
    }

    public void sendVerifyCode(String cell) {
        HttpRequest request = createRequest(AccountApi.CELL_LOGIN_SEND_SMS_ACK, false);
        request.setType(SendSmsBean.class);
        request.addField("cell", cell);
        requestManager.send(request);
    }

    public void login(String cell, String validateCode) {
        HttpRequest request = createRequest(AccountApi.CELL_LOGIN, false);
        request.setType(PhoneQuickLoginBean.class);
        request.addField("cell", cell);
        request.addField("validateCode", validateCode);
        request.addField("smsId", smsId);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        if (request.getEndpoint() == AccountApi.CELL_LOGIN_SEND_SMS_ACK && data instanceof SendSmsBean) {
            SendSmsBean sendSms = (SendSmsBean) data;
            smsId = sendSms.getSmsId();
            // A null wait time becomes 300 seconds for the resend countdown.
            mView.onVerifyCodeSent(sendSms.getWaitNextPrepareSeconds() == null ? 300L : sendSms.getWaitNextPrepareSeconds(), smsId);
        } else if (request.getEndpoint() == AccountApi.CELL_LOGIN) {
            // The data goes on without a type check, as whatever the PhoneQuickLoginBean parsing
            // produced.
            onLoginSuccess(data, null);
        }
    }
}
