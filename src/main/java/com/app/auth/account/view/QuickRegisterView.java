/*
 * User-creation view that is also asked to show a login name and its password.
 */
package com.app.auth.account.view;

import app.login.account.core.view.UserCreateView;

public interface QuickRegisterView extends UserCreateView {
    void showLoginNameAndPwd(String loginName, String loginPwd);
}
