/*
 * Plain data holder for one fan entry: five string fields describing the other party and the
 * eachFocus flag. The implicit no-argument constructor and the getter and setter pairs let it be
 * filled field by field. Each setter stores its value unchanged.
 */
package com.misavan.android.lib.weibo.bean.fans;

public class FansBean {
    /**
     * Each string stays null until its setter is called; no setter trims or checks its input.
     */
    private String commonObjectCert,commonObjectId,commonObjectLogoUrl,commonObjectMemo,commonObjectName;
    /**
     * A primitive boolean, so it reads as false when never set rather than as null.
     */
    private boolean eachFocus;

    public String getCommonObjectCert() {
        return commonObjectCert;
    }

    public String getCommonObjectId() {
        return commonObjectId;
    }

    public String getCommonObjectLogoUrl() {
        return commonObjectLogoUrl;
    }

    public String getCommonObjectMemo() {
        return commonObjectMemo;
    }

    public String getCommonObjectName() {
        return commonObjectName;
    }

    public boolean isEachFocus() {
        return eachFocus;
    }

    public void setCommonObjectCert(String commonObjectCert) {
        this.commonObjectCert = commonObjectCert;
    }

    public void setCommonObjectId(String commonObjectId) {
        this.commonObjectId = commonObjectId;
    }

    public void setCommonObjectLogoUrl(String commonObjectLogoUrl) {
        this.commonObjectLogoUrl = commonObjectLogoUrl;
    }

    public void setCommonObjectMemo(String commonObjectMemo) {
        this.commonObjectMemo = commonObjectMemo;
    }

    public void setCommonObjectName(String commonObjectName) {
        this.commonObjectName = commonObjectName;
    }

    public void setEachFocus(boolean eachFocus) {
        this.eachFocus = eachFocus;
    }
}
