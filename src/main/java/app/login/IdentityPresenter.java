/*
 * Submits a real name, certificate number and authenticated user id for identity completion, then
 * reports success to the view. A progress dialog is shown once the request is sent and hidden when
 * the matching response arrives.
 */
package app.login;

import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import app.account.RequestType;
import com.app.auth.account.view.IdentityView;
import app.login.presenter.BasePresenter;

public class IdentityPresenter extends BasePresenter<IdentityView> {
    public IdentityPresenter(IdentityView v) {super(v);}

    public void completeIdentity(String realName, String certNo, String authedUserId) {
        HttpRequest request = createRequest(RequestType.USER_IDENTITY_COMPLETE, true);
        request.addField("realName", realName);
        request.addField("certNo", certNo);
        request.addField("authedUserId", authedUserId);
        requestManager.send(request);
        // The dialog opens only after the send, and only the success branch below closes it.
        mView.showProgressDialog("");
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        if (request.getEndpoint() == RequestType.USER_IDENTITY_COMPLETE) {
            mView.onVerifySuccess();
            mView.hideProgressDialog();
        }
    }
}
