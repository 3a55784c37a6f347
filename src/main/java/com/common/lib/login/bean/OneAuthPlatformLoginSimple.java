/*
 * Holds four strings: a crypt key, a login key, a one-auth id and a sign key. It is nested in
 * BaseMultipleRoleLoginBean and RegisterBean. Unlike most beans here it does not extend
 * BaseResponse, so it carries only these fields.
 */
package com.common.lib.login.bean;

public class OneAuthPlatformLoginSimple {
    private String cryptKey;
    private String loginKey;
    private String oneAuthId;
    private String signKey;

    public String getCryptKey() {
        return cryptKey;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public String getOneAuthId() {
        return oneAuthId;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setCryptKey(String cryptKey) {
        this.cryptKey = cryptKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public void setOneAuthId(String oneAuthId) {
        this.oneAuthId = oneAuthId;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }
}
