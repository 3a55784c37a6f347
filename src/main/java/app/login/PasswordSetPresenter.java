/*
 * Asks the server whether a login password exists for the account and tells the view which page to
 * show.
 */
package app.login;

import com.android.library.net.callback.BaseRequest;
import com.common.lib.login.bean.PasswordSetQueryBean;
import app.account.RequestType;
import com.app.auth.account.view.PasswordSetView;
import app.login.presenter.BasePresenter;

public class PasswordSetPresenter extends BasePresenter<PasswordSetView> {
    public PasswordSetPresenter(PasswordSetView v) {
        super(v);
    }

    public void queryPasswordSet() {
        BaseRequest request = createRequest(RequestType.ONE_AUTH_LOGIN_PASSWORD_SET_QUERY, true);
        request.setType(PasswordSetQueryBean.class);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        if (request.getEndpoint() == RequestType.ONE_AUTH_LOGIN_PASSWORD_SET_QUERY) {
            if (data instanceof PasswordSetQueryBean) {
                // Page 1 is chosen when the response says a password is set, and page 0 otherwise;
                // for example, isPasswordSet() returning false leads to showPage(0). Nothing
                // happens when the data is not a PasswordSetQueryBean.
                if (((PasswordSetQueryBean) data).isPasswordSet()) {
                    mView.showPage(1);
                } else {
                    mView.showPage(0);
                }
            }
        }
    }
}
