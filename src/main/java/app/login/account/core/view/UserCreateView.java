/*
 * Callbacks that tell the screen which way a login went: create a role, choose among several, or
 * go on signed in.
 */
package app.login.account.core.view;

import com.common.lib.login.bean.SimpleUserInfo;
import app.login.account.core.view.login.LoginBaseView;

public interface UserCreateView extends LoginBaseView {
    /** The account has no role yet: create one, pre-filled from the third-party profile if any. */
    void onUserInfo(SimpleUserInfo userInfo);

    /** The account has several roles: choose one. */
    void onPrimaryClick();

    /** Signed in. */
    void onSecondaryClick();
}
