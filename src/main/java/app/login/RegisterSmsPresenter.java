/*
 * Runs SMS verification for a new account. sendSms asks for a code for a phone number, and its
 * response supplies an SMS id and a wait time. validateSms then submits the code with that id. A
 * successful check hands the view the cell plus the signature and random string that registration
 * needs.
 */
package app.login;

import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.common.lib.login.bean.RegisterSendSmsBean;
import com.common.lib.login.bean.RegisterValidateSmsBean;
import com.common.lib.login.bean.SendSmsBean;
import app.account.RequestType;
import com.app.auth.account.view.RegisterSmsView;
import app.login.presenter.BasePresenter;

//注册短信验证.
public class RegisterSmsPresenter extends BasePresenter<RegisterSmsView> {

    // 响应数据.
    private String cell;
    /**
     * Filled only by a send response; until then, validateSms sends a null id.
     */
    private String smsId;
    public RegisterSmsPresenter(RegisterSmsView view) {
        super(view);
    }

    // 发送短信验证码.
    public void sendSms(String cell){
        HttpRequest request = createRequest(RequestType.REGISTER_SEND_SMS_ACK, false);
        request.setType(RegisterSendSmsBean.class);
        request.addField("cell", cell);
        requestManager.send(request);
    }

    // 短信验证.
    public void validateSms(String cell, String validateCode) {
        // Remembered so that the validate response handler can pass this number to the view.
        this.cell = cell;
        HttpRequest request = createRequest(RequestType.REGISTER_VALIDATE_SMS_ACK, false);
        request.setType(RegisterValidateSmsBean.class);
        request.addField("cell", cell);
        request.addField("validateCode", validateCode);
        request.addField("smsId", this.smsId);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        if (request.getEndpoint().equals(RequestType.REGISTER_SEND_SMS_ACK)) {
            // 发送短信验证码响应.
            if (data instanceof RegisterSendSmsBean) {
                // The cast compiles because RegisterSendSmsBean is a SendSmsBean.
                SendSmsBean sendSms = (RegisterSendSmsBean) data;
                this.smsId = sendSms.getSmsId();
                // A missing wait time falls back to 300; for example, a response with no
                // waitNextPrepareSeconds calls onSmsSent(300, smsId).
                mView.onSmsSent(sendSms.getWaitNextPrepareSeconds() == null ? 300L : sendSms.getWaitNextPrepareSeconds(), smsId);
            }
        } else if (request.getEndpoint().equals(RequestType.REGISTER_VALIDATE_SMS_ACK)) {
            // 验证短信验证码响应.
            if (data instanceof RegisterValidateSmsBean) {
                RegisterValidateSmsBean smsValidate = (RegisterValidateSmsBean) data;
                mView.onSmsVerified(cell, smsValidate.getVerifyCellSign(), smsValidate.getRandomString());
            }
        }
    }
}
