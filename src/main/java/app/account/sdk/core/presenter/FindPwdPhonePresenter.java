/*
 * Runs the phone half of password recovery in two calls. sendVerifyCode asks for a code and keeps
 * the smsId its reply carries. checkVerifyCode then sends the code back with that smsId. The
 * verified number and the server's proof values go to the view for the reset step.
 */
package app.account.sdk.core.presenter;

import app.account.sdk.core.view.FindPwdPhoneView;
import app.login.AccountApi;
import app.login.presenter.BasePresenter;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.common.lib.login.bean.SendSmsBean;
import com.common.lib.login.bean.VerifyPhoneBean;

/**
 * First step of finding the password: proves the phone with a code.
 */
public class FindPwdPhonePresenter extends BasePresenter<FindPwdPhoneView> {

    /**
     * Remembered at check time so the view gets back the exact number that was verified.
     */
    private String cell;
    /**
     * Held from the latest code-sent reply. checkVerifyCode sends whatever is held, which is null
     * before the first reply.
     */
    private String smsId;

    public FindPwdPhonePresenter(FindPwdPhoneView view) {
        super(view);
    }

    public void sendVerifyCode(String cell) {
        HttpRequest request = createRequest(AccountApi.FIND_PASSWORD_SEND_SMS_ACK, false);
        request.setType(SendSmsBean.class);
        request.addField("cell", cell);
        requestManager.send(request);
    }

    public void checkVerifyCode(String cell, String validateCode) {
        this.cell = cell;
        HttpRequest request = createRequest(AccountApi.FIND_PASSWORD_VALIDATE_SMS_ACK, false);
        request.setType(VerifyPhoneBean.class);
        request.addField("cell", cell);
        request.addField("validateCode", validateCode);
        request.addField("smsId", smsId);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        if (request.getEndpoint() == AccountApi.FIND_PASSWORD_SEND_SMS_ACK && data instanceof SendSmsBean) {
            SendSmsBean sendSms = (SendSmsBean) data;
            smsId = sendSms.getSmsId();
            // A missing wait time falls back to 300 seconds. A reply of 60 passes 60 on as the
            // resend countdown.
            mView.onVerifyCodeSent(sendSms.getWaitNextPrepareSeconds() == null ? 300L : sendSms.getWaitNextPrepareSeconds(), smsId);
        } else if (request.getEndpoint() == AccountApi.FIND_PASSWORD_VALIDATE_SMS_ACK && data instanceof VerifyPhoneBean) {
            VerifyPhoneBean bean = (VerifyPhoneBean) data;
            mView.onPhoneVerified(cell, bean.getVerifyCellSign(), bean.getRandomString());
        }
    }
}
