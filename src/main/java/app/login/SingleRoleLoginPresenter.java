/*
 * Logs a user in with a cell and password once the login result listener fires. It then copies
 * user, SDK and platform credentials from the response into the shared session, saves it and
 * records the number as the last one used. Afterwards either the session is reset or the progress
 * dialog is hidden, and the view moves on.
 */
package app.login;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpRequest;
import com.common.lib.login.bean.SingleRoleLoginBean;
import app.account.RequestType;
import app.login.account.core.user.UserSession;
import app.login.account.core.view.UserCreateView;
import app.login.presenter.LoginResultListener;
import app.login.presenter.SessionPresenter;
import app.session.SessionManager;
import com.android.library.kit.storage.prefs.Preferences;

public class SingleRoleLoginPresenter extends SessionPresenter<UserCreateView> implements LoginResultListener {

    /**
     * Holds the cell from the latest onResult call; the success handler stores it in the session
     * and in preferences.
     */
    private String cell;

    public SingleRoleLoginPresenter(UserCreateView view) {
        super(view);
    }

    @Override
    public void onResult(String cell, String loginPassword, Boolean isAutoLogin) {
        this.cell = cell;

        HttpRequest request = createRequest(RequestType.USER_LOGIN, false);
        request.setType(SingleRoleLoginBean.class);
        request.addField("cell", cell);
        request.addField("loginPassword", loginPassword);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        if (request.getEndpoint().equals(RequestType.USER_LOGIN)) {
            if (data instanceof SingleRoleLoginBean) {
                SingleRoleLoginBean resp = (SingleRoleLoginBean) data;
                UserSession session = UserSession.getInstance();
                // Everything in this block is skipped when the response has no login user info,
                // yet the session is still saved and the number still recorded.
                if (null != resp.getLoginUserInfo()) {
                    session.setCell(this.cell);
                    session.setUserId(resp.getLoginUserInfo().getUserId());
                    session.setLoginName(resp.getLoginUserInfo().getLoginName());
                    session.setUserLogoUrl(resp.getLoginUserInfo().getUserLogoUrl());
                    session.setAppSdkId(resp.getQcloudInfo().getAppSdkId());
                    session.setUserSig(resp.getQcloudInfo().getUserSig());
                    session.setIdentifier(resp.getQcloudInfo().getIdentifier());
                    session.setPlatformSignKey(resp.getUserPlatformLoginSimple().getSignKey());
                    // This second setUserId replaces the value set from the login user info, so
                    // the stored id is the one from the platform login.
                    session.setUserId(resp.getUserPlatformLoginSimple().getUserId());
                    session.setPlatformLoginKey(resp.getUserPlatformLoginSimple().getLoginKey());
                    session.setPlatformCryptKey(resp.getUserPlatformLoginSimple().getCryptKey());
                }
                session.save();
                // Written under the lastMobileNum key even when no user info came back.
                Preferences.getInstance().putString("lastMobileNum", cell);
                // When session listeners are registered, the session is reset first. The main
                // screen opens in both cases.
                if (SessionManager.getInstance().getListeners().size() > 0) {
                    resetSession();
                } else {
                    mView.hideProgressDialog();
                }
                mView.onSecondaryClick();
            }
        }
    }
}
