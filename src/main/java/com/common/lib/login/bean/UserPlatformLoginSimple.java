/*
 * Holds a user id with crypt, login and sign keys. BaseMultipleRoleLoginBean uses it for both
 * kkUserPlatformLogin and userPlatformLogin. It does not extend BaseResponse and has no logic
 * beyond its accessors.
 */
package com.common.lib.login.bean;

public class UserPlatformLoginSimple {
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
