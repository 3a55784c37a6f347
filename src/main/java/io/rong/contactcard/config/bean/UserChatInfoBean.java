/*
 * Response model wrapping one user's simple profile on top of the BaseResponse fields. The nested
 * UserSimpleBean holds the login name, user id and avatar URL, each through a plain getter and
 * setter.
 */
package io.rong.contactcard.config.bean;

import com.android.library.bean.BaseResponse;

public class UserChatInfoBean extends BaseResponse {

    /**
     * Null until it is set, so callers should check it before reading the nested fields.
     */
    private UserSimpleBean userSimple;

    public UserSimpleBean getUserSimple() {
        return userSimple;
    }

    public void setUserSimple(UserSimpleBean userSimple) {
        this.userSimple = userSimple;
    }

    /**
     * Static nested class, so it can be created and filled on its own without a UserChatInfoBean.
     */
    public static class UserSimpleBean {

        private String loginName;
        private String userId;
        private String userLogoUrl;

        public String getLoginName() {
            return loginName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserLogoUrl() {
            return userLogoUrl;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserLogoUrl(String userLogoUrl) {
            this.userLogoUrl = userLogoUrl;
        }
    }
}
