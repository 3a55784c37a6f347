/*
 * Receives the password form's login through LoginManager, which calls onResult. It posts
 * ONE_AUTH_LOGIN and expects a MultipleRoleLoginBean in reply. The reply goes unchanged to the
 * shared login success handling.
 */
package app.account.sdk.core.presenter;

import app.account.RequestType;
import app.login.account.core.view.UserCreateView;
import app.login.presenter.LoginResultListener;
import app.login.presenter.LoginSuccessPresenter;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.common.lib.login.bean.MultipleRoleLoginBean;

/**
 * Password login for accounts that may hold several roles: the answer says whether to create a
 * role, choose one, or go straight in.
 */
public class RoleLoginPresenter extends LoginSuccessPresenter<UserCreateView> implements LoginResultListener {

    public RoleLoginPresenter(UserCreateView view) {
        super(view);
    }

    @Override
    public void onResult(String cell, String loginPassword, Boolean roleCheck) {
        HttpRequest request = createRequest(RequestType.ONE_AUTH_LOGIN, false);
        request.setType(MultipleRoleLoginBean.class);
        request.addField("cell", cell);
        request.addField("loginPassword", loginPassword);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        // No WeChat profile exists on this path, so null is passed.
        if (request.getEndpoint() == RequestType.ONE_AUTH_LOGIN) {
            onLoginSuccess(data, null);
        }
    }
}
