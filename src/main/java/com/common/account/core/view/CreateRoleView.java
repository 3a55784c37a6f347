/*
 * User-select view told the user id of a created role, or a path to retry with.
 */
package com.common.account.core.view;

import app.login.account.core.view.login.UserSelectView;

public interface CreateRoleView extends UserSelectView {
    void onCreateRoleSuccess(String userId);

    void onCreateRoleRetry(String path);
}
