/*
 * Wraps one UserSelectInfo, a user list plus a default user id, inside a response. It is null
 * until set.
 */
package com.common.lib.login.bean;

import com.android.library.bean.BaseResponse;

/**
  * UserListBean
  */
public class UserListBean extends BaseResponse {

    private UserSelectInfo userSelectInfo;

    public UserSelectInfo getUserSelectInfo() {
        return userSelectInfo;
    }

    public void setUserSelectInfo(UserSelectInfo userSelectInfo) {
        this.userSelectInfo = userSelectInfo;
    }

}
