/*
 * Sends the registration form, including the cell signature and random string from an earlier SMS
 * check. On success it stores the returned OneAuth keys in the shared user session before telling
 * the view. A progress dialog spans the time between sending and the success response.
 */
package app.login;

import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.common.lib.login.bean.OneAuthPlatformLoginSimple;
import com.common.lib.login.bean.RegisterBean;
import app.account.RequestType;
import app.login.account.core.user.UserSession;
import com.app.auth.account.view.RegisterView;
import app.login.presenter.BasePresenter;

/**
 * 注册控制器.
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView view) {
        super(view);
    }


    public void register(String password, String verifyPassword, String verifyCellSign, String randomString, String cell) {
        HttpRequest request = createRequest(RequestType.REGISTER, false);
        request.setType(RegisterBean.class);
        request.addField("password", password);
        request.addField("verifyPassword", verifyPassword);
        request.addField("verifyCellSign", verifyCellSign);
        request.addField("randomString", randomString);
        request.addField("cell", cell);
        requestManager.send(request);
        // Only the REGISTER success branch below hides this dialog.
        mView.showProgressDialog("");
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        if (request.getEndpoint() == RequestType.REGISTER) {
            //注册登录响应.
            if (data instanceof RegisterBean) {
                RegisterBean register = (RegisterBean) data;
                UserSession session = UserSession.getInstance();
                OneAuthPlatformLoginSimple oneAuthPlatformLogin = register.getOneAuthPlatformLogin();
                // When the response has no OneAuth login block, the session is neither changed nor
                // saved, yet the view is still told of success.
                if (oneAuthPlatformLogin != null) {
                    session.setOneAuthCryptKey(oneAuthPlatformLogin.getCryptKey());
                    session.setOneAuthLoginKey(oneAuthPlatformLogin.getLoginKey());
                    session.setOneAuthSignKey(oneAuthPlatformLogin.getSignKey());
                    session.setOneAuthId(oneAuthPlatformLogin.getOneAuthId());
                    // Called after all four setters, so the save covers the full set of keys.
                    session.save();
                }
                mView.onRegisterSuccess();
                mView.hideProgressDialog();
            }
        }
    }
}
