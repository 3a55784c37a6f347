/*
 * Response bean with an authorize flag, which defaults to false, and a code string that defaults
 * to null, each with its own getter and setter.
 */
package com.misavan.android.kkbuluo.webapp.bean;

import com.android.library.bean.BaseResponse;

/**
 * 描述:WebPermissionBean
 */
public class WebPermissionBean extends BaseResponse {
    private boolean authorize;
    private String code;

    public String getCode() {
        return code;
    }

    public boolean isAuthorize() {
        return authorize;
    }

    public void setAuthorize(boolean authorize) {
        this.authorize = authorize;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
