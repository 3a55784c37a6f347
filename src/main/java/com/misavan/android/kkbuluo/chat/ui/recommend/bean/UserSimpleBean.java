/*
 * Plain holder of five string fields, including gmtInvite and cell, with no parsing or checks;
 * each getter returns what its setter last stored, or null if it never ran.
 */
package com.misavan.android.kkbuluo.chat.ui.recommend.bean;

public class UserSimpleBean {

    /**
     * Kept as a raw String; any date or number format is left to the code that reads it.
     */
    private String gmtInvite;
    private String cell;
    private String userLogoUrl;
    private String loginName;
    private String userId;

    public String getCell() {
        return cell;
    }

    public String getGmtInvite() {
        return gmtInvite;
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

    public void setCell(String cell) {
        this.cell = cell;
    }

    public void setGmtInvite(String gmtInvite) {
        this.gmtInvite = gmtInvite;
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
