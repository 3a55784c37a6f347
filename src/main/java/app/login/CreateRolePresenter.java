/*
 * Sends the role-creation request with the chosen name and sex, and on success gives the view the
 * new role's id. Every result first goes through the parent's onSuccess, so the parent's handling
 * still runs.
 */
package app.login;

import app.login.presenter.UserSelectPresenter;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.common.account.core.view.CreateRoleView;
import com.common.lib.login.bean.CreateRoleBean;

/**
 * Creates a role on the account, then signs in with it through the role selection of the parent.
 */
public class CreateRolePresenter extends UserSelectPresenter<CreateRoleView> {

    public CreateRolePresenter(CreateRoleView view) {
        super(view);
    }

    public void createRole(String userName, String sex, String userLogoPath, boolean showDialog) {
        HttpRequest request = createRequest(AccountApi.USER_CREATE, true);
        request.setType(CreateRoleBean.class);
        request.addField("userName", userName);
        request.addField("sex", sex);
        // The progress dialog appears after the request is queued, and only when asked for;
        // onSuccess hides it for this endpoint.
        requestManager.send(request);
        if (showDialog) {
            mView.showProgressDialog("");
        }
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        super.onSuccess(request, data);
        // Results of other endpoints pass through untouched; both checks must hold before the bean
        // is cast.
        if (request.getEndpoint() == AccountApi.USER_CREATE && data instanceof CreateRoleBean) {
            mView.hideProgressDialog();
            mView.onCreateRoleSuccess(((CreateRoleBean) data).getCreateUserId());
        }
    }
}
