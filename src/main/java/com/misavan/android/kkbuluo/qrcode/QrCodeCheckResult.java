/*
 * Holds a status code and a message fixed by the constructor and read through getters;
 * QrCodeUrlParser.checkUrl returns one to classify a scanned link.
 */
package com.misavan.android.kkbuluo.qrcode;

public class QrCodeCheckResult {

    public QrCodeCheckResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 200 正确的url
     * 201 网页地址
     * 100 二维码过期
     * 0 识别失败
     */
    private int code;
    /**
     * 信息
     */
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
