/*
 * Holds only an OneAuthPlatformLoginSimple next to what BaseResponse carries.
 * BaseMultipleRoleLoginBean exposes the same type through getOneAuthPlatformLogin.
 */
package com.common.lib.login.bean;

import com.android.library.bean.BaseResponse;

/**
  * RegisterBean
  */
public class RegisterBean extends BaseResponse {


    private OneAuthPlatformLoginSimple oneAuthPlatformLogin;

    public OneAuthPlatformLoginSimple getOneAuthPlatformLogin() {
        return oneAuthPlatformLogin;
    }

    public void setOneAuthPlatformLogin(OneAuthPlatformLoginSimple oneAuthPlatformLogin) {
        this.oneAuthPlatformLogin = oneAuthPlatformLogin;
    }
}
