/*
 * Holds the QR code data nested in QRCodeDataBean: the code text plus expiry and extension values,
 * all Strings with getters and setters. Fields are package-private, so classes in this package can
 * also set them directly.
 */
package com.misavan.android.kkbuluo.qrcode.bean;

public class QrCodeBean {
    //过期天数
    String expireDays;
    //过期时间
    String expireTime;
    //扩展信息
    String extension;
    //二维码
    String qrCode;

    /**
     * Returns the raw text; any numeric use needs parsing and must handle null or non-numeric
     * values.
     */
    public String getExpireDays() {
        return expireDays;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExtension() {
        return extension;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setExpireDays(String expireDays) {
        this.expireDays = expireDays;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
