/*
 * Holds the response for a single-role login: the logged-in user's id, name and logo, a block of
 * Qcloud account values, and a set of login keys. Each of these is a nested static class. The
 * outer bean only stores and returns the three references, with nothing derived or checked, and it
 * shares none of BaseMultipleRoleLoginBean's fields.
 */
package com.common.lib.login.bean;

import com.android.library.bean.BaseResponse;

import java.io.Serializable;

/**
  * 单角色登录bean
  * @className SingleRoleLoginBean
  * @package com.common.lib.login.bean
 */

public class SingleRoleLoginBean extends BaseResponse {

    /**
     * All three references start null, so callers must check them before reading nested values.
     */
    private LoginUserInfoBean loginUserInfo;
    private QcloudInfoBean qcloudInfo;
    private UserPlatformLoginSimpleBean userPlatformLoginSimple;

    public LoginUserInfoBean getLoginUserInfo() {
        return loginUserInfo;
    }

    public QcloudInfoBean getQcloudInfo() {
        return qcloudInfo;
    }

    public UserPlatformLoginSimpleBean getUserPlatformLoginSimple() {
        return userPlatformLoginSimple;
    }

    public void setLoginUserInfo(LoginUserInfoBean loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
    }

    public void setQcloudInfo(QcloudInfoBean qcloudInfo) {
        this.qcloudInfo = qcloudInfo;
    }

    public void setUserPlatformLoginSimple(UserPlatformLoginSimpleBean userPlatformLoginSimple) {
        this.userPlatformLoginSimple = userPlatformLoginSimple;
    }


    /**
     * Serializable, unlike the other two nested classes. Its fields are all strings, so Java
     * serialization can write it whole.
     */
    public static class LoginUserInfoBean implements Serializable {

        /**
         * Initialised to empty strings, so an instance built with the no-argument constructor
         * returns "" from each getter, not null.
         */
        private String userId = "";
        private String loginName = "";
        private String userLogoUrl = "";

        public LoginUserInfoBean() {
        }

        /**
         * Assigns the arguments as given, so passing null replaces the empty-string default with
         * null.
         */
        public LoginUserInfoBean(String userId, String loginName, String userLogoUrl) {
            this.userId = userId;
            this.loginName = loginName;
            this.userLogoUrl = userLogoUrl;
        }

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

    /**
     * Carries an int accountType and four strings for a Qcloud account. accountType reads 0 when
     * never set.
     */
    public static class QcloudInfoBean {
        private int accountType;
        private String appIdAtThird;
        private String appSdkId;
        private String identifier;
        private String userSig;

        public int getAccountType() {
            return accountType;
        }

        public String getAppIdAtThird() {
            return appIdAtThird;
        }

        public String getAppSdkId() {
            return appSdkId;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getUserSig() {
            return userSig;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setAppIdAtThird(String appIdAtThird) {
            this.appIdAtThird = appIdAtThird;
        }

        public void setAppSdkId(String appSdkId) {
            this.appSdkId = appSdkId;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }
    }

    /**
     * Has the same four fields as UserPlatformLoginSimple but is a separate type, so one cannot be
     * assigned to the other without copying each field.
     */
    public static class UserPlatformLoginSimpleBean {
        private String cryptKey;
        private String loginKey;
        private String signKey;
        private String userId;

        public String getCryptKey() {
            return cryptKey;
        }

        public String getLoginKey() {
            return loginKey;
        }

        public String getSignKey() {
            return signKey;
        }

        public String getUserId() {
            return userId;
        }

        public void setCryptKey(String cryptKey) {
            this.cryptKey = cryptKey;
        }

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
        }

        public void setSignKey(String signKey) {
            this.signKey = signKey;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
