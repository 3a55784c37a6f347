/*
 * User-select view that is also handed the loaded UserListBean.
 */
package com.app.auth.account.view;

import app.login.account.core.view.login.UserSelectView;
import com.common.lib.login.bean.UserListBean;

public interface UserListView extends UserSelectView {
    void onUserListLoaded(UserListBean userListBean);
}
