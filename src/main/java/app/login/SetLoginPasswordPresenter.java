/*
 * Sends a new login password to the server and tells the view when the matching request succeeds.
 */
package app.login;

import com.android.library.bean.BaseResponse;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import app.account.RequestType;
import com.app.auth.account.view.SetLoginPasswordView;
import app.login.presenter.BasePresenter;

public class SetLoginPasswordPresenter extends BasePresenter<SetLoginPasswordView> {
    public SetLoginPasswordPresenter(SetLoginPasswordView v) {
        super(v);
    }

    public void setLoginPassword(String newLoginPassword) {
        HttpRequest request = createRequest(RequestType.ONE_AUTH_SET_LOGIN_PASSWORD, true);
        // Typed as the plain BaseResponse because nothing from the response body is read.
        request.setType(BaseResponse.class);
        request.addField("newLoginPassword", newLoginPassword);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        if (request.getEndpoint() == RequestType.ONE_AUTH_SET_LOGIN_PASSWORD) {
            // The data argument is ignored, and reaching this branch at all counts as success.
            mView.onSetPwdSuccess();
        }
    }
}
