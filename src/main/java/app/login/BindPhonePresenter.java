/*
 * Two flows share one presenter and one smsId. From settings, sendVerifyCode and bindPhone send
 * requests with createRequest's second argument true and end in onBindSuccess. After a WeChat
 * login without a phone, sendRegisterVerifyCode, registerBindPhone and confirmCellBind send
 * requests with it false. The view receives each reply and calls loginWithCellBind or quickLogin,
 * which finish the login with the WeChat profile.
 */
package app.login;

import app.account.WeixinLogin;
import app.login.presenter.LoginSuccessPresenter;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.http.api.Endpoint;
import com.common.account.core.view.BindPhoneView;
import com.common.lib.login.bean.PhoneQuickLoginBean;
import com.common.lib.login.bean.SendSmsBean;
import com.common.lib.login.bean.WeiXinLoginCellBindBean;
import com.common.lib.login.bean.WeixinUserInfo;

/**
 * Binds a phone to the account: from the settings, or right after a WeChat login that has none,
 * where binding also signs in.
 */
public class BindPhonePresenter extends LoginSuccessPresenter<BindPhoneView> {

    /**
     * Set by whichever code-sent reply arrived last, from either flow. Both code-checking bind
     * requests send it.
     */
    private String smsId;

    public BindPhonePresenter(BindPhoneView view) {
        super(view);
    }

    /** Signed only in the settings, where a session exists. */
    private void sendSms(Endpoint endpoint, String cell, boolean signed) {
        HttpRequest request = createRequest(endpoint, signed);
        request.setType(SendSmsBean.class);
        request.addField("cell", cell);
        requestManager.send(request);
    }

    public void sendVerifyCode(String cell) {
        sendSms(AccountApi.BIND_CELL_SEND_SMS_ACK, cell, true);
    }

    /**
     * Same request shape as sendVerifyCode, but on the WeChat endpoint and with the second
     * argument false.
     */
    public void sendRegisterVerifyCode(String cell) {
        sendSms(WeixinLogin.WEIXIN_LOGIN_CELL_BIND_SEND_SMS_ACK, cell, false);
    }

    public void bindPhone(String cell, String validateCode) {
        HttpRequest request = createRequest(AccountApi.BIND_CELL, true);
        request.addField("cell", cell);
        request.addField("validateCode", validateCode);
        request.addField("smsId", smsId);
        requestManager.send(request);
    }

    /**
     * unionId and openId identify the WeChat account. The WeiXinLoginCellBindBean reply goes to
     * the view rather than finishing the login here.
     */
    public void registerBindPhone(String cell, String validateCode, String unionId, String openId) {
        HttpRequest request = createRequest(WeixinLogin.WEIXIN_LOGIN_CELL_BIND_VALIDATE_SMS_ACK, false);
        request.setType(WeiXinLoginCellBindBean.class);
        request.addField("cell", cell);
        request.addField("validateCode", validateCode);
        request.addField("smsId", smsId);
        request.addField("unionId", unionId);
        request.addField("openId", openId);
        requestManager.send(request);
    }

    /**
     * Sends randomString and verifyCellSign in place of the code and smsId. The
     * PhoneQuickLoginBean reply goes to the view.
     */
    public void confirmCellBind(String cell, String randomString, String verifyCellSign, String unionId, String openId) {
        HttpRequest request = createRequest(WeixinLogin.WEIXIN_LOGIN_CELL_BIND, false);
        request.setType(PhoneQuickLoginBean.class);
        request.addField("cell", cell);
        request.addField("randomString", randomString);
        request.addField("verifyCellSign", verifyCellSign);
        request.addField("unionId", unionId);
        request.addField("openId", openId);
        requestManager.send(request);
    }

    /**
     * Called by the view with the bean it received, so the shared success handling runs with the
     * WeChat profile attached.
     */
    public void loginWithCellBind(WeiXinLoginCellBindBean bean, WeixinUserInfo userInfo) {
        onLoginSuccess(bean, userInfo);
    }

    public void quickLogin(PhoneQuickLoginBean bean, WeixinUserInfo userInfo) {
        onLoginSuccess(bean, userInfo);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        Endpoint endpoint = request.getEndpoint();
        // Matched by type rather than endpoint, so code-sent replies from both flows land here. A
        // null wait time becomes 300 seconds.
        if (data instanceof SendSmsBean) {
            SendSmsBean sendSms = (SendSmsBean) data;
            smsId = sendSms.getSmsId();
            mView.onVerifyCodeSent(sendSms.getWaitNextPrepareSeconds() == null ? 300L : sendSms.getWaitNextPrepareSeconds(), smsId);
        } else if (endpoint == AccountApi.BIND_CELL) {
            mView.onBindSuccess();
        } else if (endpoint == WeixinLogin.WEIXIN_LOGIN_CELL_BIND_VALIDATE_SMS_ACK && data instanceof WeiXinLoginCellBindBean) {
            mView.onCellBindResult((WeiXinLoginCellBindBean) data);
        } else if (endpoint == WeixinLogin.WEIXIN_LOGIN_CELL_BIND && data instanceof PhoneQuickLoginBean) {
            mView.onPhoneQuickLogin((PhoneQuickLoginBean) data);
        }
    }
}
