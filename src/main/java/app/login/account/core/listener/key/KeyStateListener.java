/*
 * The three outcomes of a login: the main page, a role choice, or role creation pre-filled from
 * userInfo.
 */
package app.login.account.core.listener.key;

import com.common.lib.login.bean.SimpleUserInfo;

/**
 * Where a login screen goes once the login result is known.
 */
public interface KeyStateListener {
    void goMain();

    void goSelectRole();

    void goCreateRole(SimpleUserInfo userInfo);
}
