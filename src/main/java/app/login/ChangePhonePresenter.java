/*
 * The second half of a phone change. It sends a code to the new number, then MODIFY_BIND_CELL with
 * that code, the stored smsId and the proof values from the old-number check. Both requests pass
 * createRequest's second argument as true.
 */
package app.login;

import app.login.presenter.BasePresenter;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.common.account.core.view.ChangePhoneView;
import com.common.lib.login.bean.SendSmsBean;

/**
 * Moves the account to a new phone, with the proof that the old one was verified.
 */
public class ChangePhonePresenter extends BasePresenter<ChangePhoneView> {

    /**
     * Null until the new-number code reply arrives, and replaced by each later reply.
     */
    private String smsId;

    public ChangePhonePresenter(ChangePhoneView view) {
        super(view);
    }

    public void sendVerifyCode(String cell) {
        HttpRequest request = createRequest(AccountApi.MODIFY_BIND_CELL_SEND_NEW_CELL_SMS_ACK, true);
        request.setType(SendSmsBean.class);
        request.addField("cell", cell);
        requestManager.send(request);
    }

    /**
     * The caller supplies verifyCellSign and randomString; they are not produced here.
     */
    public void changePhone(String cell, String validateCode, String verifyCellSign, String randomString) {
        HttpRequest request = createRequest(AccountApi.MODIFY_BIND_CELL, true);
        request.addField("cell", cell);
        request.addField("validateCode", validateCode);
        request.addField("smsId", smsId);
        request.addField("verifyCellSign", verifyCellSign);
        request.addField("randomString", randomString);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        if (request.getEndpoint() == AccountApi.MODIFY_BIND_CELL_SEND_NEW_CELL_SMS_ACK && data instanceof SendSmsBean) {
            SendSmsBean sendSms = (SendSmsBean) data;
            smsId = sendSms.getSmsId();
            // A missing wait time becomes a 300-second countdown. Otherwise the server's value is
            // passed on with the smsId.
            mView.onVerifyCodeSent(sendSms.getWaitNextPrepareSeconds() == null ? 300L : sendSms.getWaitNextPrepareSeconds(), smsId);
        } else if (request.getEndpoint() == AccountApi.MODIFY_BIND_CELL) {
            mView.onBindSuccess();
        }
    }
}
