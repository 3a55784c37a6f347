/*
 * Answers whether a login name already has a password set.
 */
package com.common.lib.login.bean;

import com.android.library.bean.BaseResponse;

/**
 * 登录名是否设置密码query
 * PasswordSetQueryBean
 */

public class PasswordSetQueryBean extends BaseResponse {
    /**
     * Package-private and primitive, so it reads false when never set.
     */
    boolean passwordSet;

    public boolean isPasswordSet() {
        return passwordSet;
    }

    public void setPasswordSet(boolean passwordSet) {
        this.passwordSet = passwordSet;
    }
}
