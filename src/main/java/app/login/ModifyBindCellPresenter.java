/*
 * Drives a two-step check of the currently bound phone. One request asks the server to text the
 * old number, and its response yields an SMS id. A second request then submits the typed code
 * together with that id. Both responses arrive through onSuccess, which tells the endpoints apart
 * and passes the results to the view.
 */
package app.login;

import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.common.lib.login.bean.SendSmsBean;
import com.common.lib.login.bean.VerifyPhoneBean;
import app.account.RequestType;
import com.app.auth.account.view.ModifyBindCellView;
import com.app.auth.account.callback.ModifyBindCellCallback;
import app.login.presenter.BasePresenter;

public class ModifyBindCellPresenter extends BasePresenter<ModifyBindCellView> implements ModifyBindCellCallback {

    /**
     * Set only from a send-SMS response; validateOldCellSms sends whatever is held here, so it
     * stays null until a send has succeeded.
     */
    private String smsId;

    public ModifyBindCellPresenter(ModifyBindCellView view) {
        super(view);
    }

    // 给原手机发送验证短信.
    public void sendSmsToOldCell(String cell) {
        BaseRequest request = createRequest(RequestType.MODIFY_BIND_CELL_SEND_OLD_CELL_SMS_ACK, true);
        request.setType(SendSmsBean.class);
        requestManager.send(request);
    }

    // 验证原手机短信.
    public void validateOldCellSms(String cell, String verifyCode) {
        HttpRequest request = createRequest(RequestType.MODIFY_BIND_CELL_VALIDATE_OLD_CELL_SMS_ACK, true);
        request.setType(VerifyPhoneBean.class);
        request.addField("validateCode", verifyCode);
        request.addField("smsId", smsId);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        // Responses whose data is not of the expected bean type fall through without any view
        // call.
        if (request.getEndpoint() == RequestType.MODIFY_BIND_CELL_SEND_OLD_CELL_SMS_ACK) {
            // 发送短信验证码响应.
            if (data instanceof SendSmsBean) {
                SendSmsBean sendSms = (SendSmsBean) data;
                // Stored before the view is told, so a code typed right after the callback is
                // checked against this id.
                this.smsId = sendSms.getSmsId();
                mView.onSendSmsSuccess(sendSms.getWaitNextPrepareSeconds(), smsId);
            }
        } else if (request.getEndpoint() == RequestType.MODIFY_BIND_CELL_VALIDATE_OLD_CELL_SMS_ACK) {
            // 验证原手机短信响应.
            if (data instanceof VerifyPhoneBean) {
                VerifyPhoneBean smsValidate = (VerifyPhoneBean) data;
                mView.onVerifySuccess(smsValidate);

            }
        }
    }
}
