/*
 * Routes the view after a successful login. It stores the response's credentials, then uses the
 * response's flags to choose user creation, the user list, or completion.
 */
package app.login.presenter;

import app.session.SessionManager;
import app.login.account.core.user.UserSession;
import app.login.account.core.view.UserCreateView;
import com.common.lib.login.bean.BaseMultipleRoleLoginBean;
import com.common.lib.login.bean.SimpleUserInfo;

public abstract class LoginSuccessPresenter<V extends UserCreateView> extends SessionPresenter<V> {

    public LoginSuccessPresenter(V view) {
        super(view);
    }

    public void onLoginSuccess(Object o, SimpleUserInfo simpleUserInfo) {
        if (o instanceof BaseMultipleRoleLoginBean) {
            BaseMultipleRoleLoginBean bean = (BaseMultipleRoleLoginBean) o;
            UserSession.getInstance();

            //保存登录信息
            saveLoginInfo(o);

            // The flags are checked in this order, so isGotoUserCreate wins when it and
            // isGotoUserList are both true.
            if (bean.isGotoUserCreate()) {
                //去用户创建页面
                mView.onUserInfo(simpleUserInfo == null ? null : simpleUserInfo);
            } else if (bean.isGotoUserList()) {
                mView.hideProgressDialog();
                mView.onPrimaryClick();
            } else {
                // The session is resumed only if some SessionListener is registered; with none,
                // the view is still told through onSecondaryClick.
                if (SessionManager.getInstance().getListeners().size() > 0) {
                    resetSession();
                }

                mView.onSecondaryClick();
            }
        }
    }
}
