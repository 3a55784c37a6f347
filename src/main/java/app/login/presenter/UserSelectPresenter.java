/*
 * Confirms which role a user logs in as. It sends the chosen user id and shows a progress dialog;
 * on success it saves the returned credentials, resumes the session and tells the view. Requests
 * use BasePresenter's third argument 1 and requestManager.
 */
package app.login.presenter;

import app.account.RequestType;
import app.login.account.core.view.login.UserSelectView;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.common.lib.login.bean.MultipleRoleLoginBean;

public class UserSelectPresenter<V extends UserSelectView> extends SessionPresenter<V> {
    public UserSelectPresenter(V view) {
        super(view);
    }

    /**
     * 切换用户确认
     *
     * @param selectedLoginUserId
     * @param resetDefaultUser
     */
    public void selectUserAuthLogin(String selectedLoginUserId, boolean
            resetDefaultUser, String unionId, String platform) {
        HttpRequest request = createRequest(RequestType.SELECT_USER_AUTH_LOGIN, true);
        request.setResultClass(MultipleRoleLoginBean.class);
        request.addParam("selectedLoginUserId", selectedLoginUserId);
        request.addParam("resetDefaultUser", resetDefaultUser);
        request.addParam("unionId", unionId);
        // The platform argument is sent under the key thirdLoginCode.
        request.addParam("thirdLoginCode", platform);
        requestManager.send(request);
        mView.showProgressDialog("");
    }

    @Override
    public void onSuccess(BaseRequest request, Object object) {
        // Unlike LoginSuccessPresenter, this runs resetSession whether or not any SessionListener
        // is registered.
        if (request.getEndpoint().equals(RequestType.SELECT_USER_AUTH_LOGIN) && object instanceof MultipleRoleLoginBean) {
            //保存登录信息
            saveLoginInfo(object);

            //设置Session初始化
            resetSession();

            mView.onLoginSuccess();
        }
    }
}
