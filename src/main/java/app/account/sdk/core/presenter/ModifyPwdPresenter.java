/*
 * Sends the old and new password of the current account and reports success to the view.
 */
package app.account.sdk.core.presenter;

import app.account.sdk.core.view.ModifyPwdView;
import app.login.AccountApi;
import app.login.presenter.BasePresenter;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;

/**
 * Changes the login password of the signed-in account.
 */
public class ModifyPwdPresenter extends BasePresenter<ModifyPwdView> {

    public ModifyPwdPresenter(ModifyPwdView view) {
        super(view);
    }

    public void modifyPwd(String oldLoginPassword, String newLoginPassword) {
        // The second argument is true here, unlike the lost-password reset, because this runs for
        // a logged-in account.
        HttpRequest request = createRequest(AccountApi.ONE_AUTH_MODIFY_LOGIN_PASSWORD, true);
        request.addField("oldLoginPassword", oldLoginPassword);
        request.addField("newLoginPassword", newLoginPassword);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        // Only this endpoint's success is forwarded. The response body is ignored.
        if (request.getEndpoint() == AccountApi.ONE_AUTH_MODIFY_LOGIN_PASSWORD) {
            mView.onModifyPwdSuccess();
        }
    }
}
