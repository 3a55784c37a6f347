/*
 * Sends the new password after the phone step has succeeded and tells the view once the server
 * accepts it.
 */
package app.account.sdk.core.presenter;

import app.account.sdk.core.view.FindPwdNextView;
import app.login.AccountApi;
import app.login.presenter.BasePresenter;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;

/**
 * Second step of finding the password: sets the new one, with the proof of the first step.
 */
public class FindPwdNextPresenter extends BasePresenter<FindPwdNextView> {

    public FindPwdNextPresenter(FindPwdNextView view) {
        super(view);
    }

    /**
     * verifyCellSign and randomString are the values handed to FindPwdPhoneView.onPhoneVerified.
     * The request is built with createRequest's second argument false, as the other flows that run
     * without a session are.
     */
    public void resetPwd(String verifyCellSign, String randomString, String cell, String newLoginPassword) {
        HttpRequest request = createRequest(AccountApi.FIND_PASSWORD_RESET, false);
        request.addField("verifyCellSign", verifyCellSign);
        request.addField("randomString", randomString);
        request.addField("cell", cell);
        request.addField("newLoginPassword", newLoginPassword);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        // Replies from any other endpoint are ignored, and the response body is never read.
        if (request.getEndpoint() == AccountApi.FIND_PASSWORD_RESET) {
            mView.onPwdReset();
        }
    }
}
