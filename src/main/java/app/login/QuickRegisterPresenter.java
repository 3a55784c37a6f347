/*
 * Fetches a login name and password from the server, shows them in the view, then registers with
 * the chosen credentials and hands the register response to the inherited login-success handling.
 * The query response is cached so that its random string and cell signature can ride along on the
 * register request.
 */
package app.login;

import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.common.lib.login.bean.AuthNameAndPwdQueryBean;
import com.common.lib.login.bean.QuickRegisterBean;
import app.account.RequestType;
import com.app.auth.account.view.QuickRegisterView;
import app.login.presenter.LoginSuccessPresenter;

public class QuickRegisterPresenter extends LoginSuccessPresenter<QuickRegisterView> {

    /**
     * Null until a query response arrives, and replaced by each later query response.
     */
    AuthNameAndPwdQueryBean nameAndPwdQuery;

    public QuickRegisterPresenter(QuickRegisterView v) {
        super(v);
    }

    public void quickRegister(String loginName, String password) {
        HttpRequest request = createRequest(RequestType.QUICK_REGISTER, false);
        request.setType(QuickRegisterBean.class);
        request.addField("loginName", loginName);
        request.addField("password", password);
        // Without a prior query response, only loginName and password are sent.
        if (nameAndPwdQuery != null) {
            request.addField("randomString", nameAndPwdQuery.getRandomString());
            request.addField("verifyCellSign", nameAndPwdQuery.getVerifyCellSign());
        }
        requestManager.send(request);
    }


    public void queryLoginNameAndPwd() {
        BaseRequest request = createRequest(RequestType.QUICK_REGISTER_LOGIN_NAME_AND_PWD_QUERY, false);
        request.setType(AuthNameAndPwdQueryBean.class);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        if (request.getEndpoint().equals(RequestType.QUICK_REGISTER_LOGIN_NAME_AND_PWD_QUERY)) {
            if (data instanceof AuthNameAndPwdQueryBean) {
                nameAndPwdQuery = (AuthNameAndPwdQueryBean) data;
                mView.showLoginNameAndPwd(nameAndPwdQuery.getLoginName(), nameAndPwdQuery.getPassword());
            }
        } else if (request.getEndpoint().equals(RequestType.QUICK_REGISTER)) {
            if (data instanceof QuickRegisterBean) {
                // The second argument is passed as null here, while the response itself goes
                // through unchanged.
                onLoginSuccess(data, null);
            }
        }
    }
}
