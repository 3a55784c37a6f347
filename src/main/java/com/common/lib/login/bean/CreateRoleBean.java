/*
 * Holds a response with the id of a created user and that user's logo URL. Both stay null until
 * set, and there is no logic beyond the accessors.
 */
package com.common.lib.login.bean;

import com.android.library.bean.BaseResponse;

public class CreateRoleBean extends BaseResponse {
    private String createUserId;
    private String userLogoUrl;

    public String getCreateUserId() {
        return createUserId;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setUserLogoUrl(String userLogoUrl) {
        this.userLogoUrl = userLogoUrl;
    }
}
