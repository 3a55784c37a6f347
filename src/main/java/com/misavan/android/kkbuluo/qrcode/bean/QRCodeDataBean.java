/*
 * Result object for the QR code queries in QrCodeQueryRequest, which names this class as the
 * response type. It carries display data for a user, group or guild, status flags and a nested
 * QrCodeBean, with plain getters and setters and no checks.
 */
package com.misavan.android.kkbuluo.qrcode.bean;

public class QRCodeDataBean {

    private String detailMessage;
    //群名称
    private String groupName;

    private String guildName;

    private String logoUrl;
    //当前日期
    private String nowDate;

    /**
     * nowDate and nowTimestamp are stored separately and nothing here keeps them consistent.
     * Primitive fields default to 0 and false when unset, so a missing success reads as failure
     * and a missing timestamp as 0.
     */
    private long nowTimestamp;

    private boolean jumpLogin;

    private String profile;

    private boolean success;

    /**
     * Stored as free text; no allowed values are enforced.
     */
    private String sex;
    //用户昵称
    private String userName;
    //二维码数据
    private QrCodeBean qrCode;

    public String getDetailMessage() {
        return detailMessage;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGuildName() {
        return guildName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getNowDate() {
        return nowDate;
    }

    public long getNowTimestamp() {
        return nowTimestamp;
    }

    public String getProfile() {
        return profile;
    }

    /**
     * Null until set, so callers must check it before reading the code data.
     */
    public QrCodeBean getQrCode() {
        return qrCode;
    }

    public String getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isJumpLogin() {
        return jumpLogin;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public void setJumpLogin(boolean jumpLogin) {
        this.jumpLogin = jumpLogin;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public void setNowTimestamp(long nowTimestamp) {
        this.nowTimestamp = nowTimestamp;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setQrCode(QrCodeBean qrCode) {
        this.qrCode = qrCode;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
