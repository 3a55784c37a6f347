/*
 * Holds a response carrying a login name, a password, a randomString and a verifyCellSign, in
 * addition to whatever BaseResponse carries. It only stores and returns these values and does no
 * checking.
 */
package com.common.lib.login.bean;

import com.android.library.bean.BaseResponse;

public class AuthNameAndPwdQueryBean extends BaseResponse {
    private String loginName;
    private String password;
    /**
     * randomString and verifyCellSign are the same pair found in RegisterValidateSmsBean,
     * VerifyPhoneBean and WeiXinLoginCellBindBean. Each field stays null until it is set.
     */
    private String randomString;
    private String verifyCellSign;

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    public String getRandomString() {
        return randomString;
    }

    public String getVerifyCellSign() {
        return verifyCellSign;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRandomString(String randomString) {
        this.randomString = randomString;
    }

    public void setVerifyCellSign(String verifyCellSign) {
        this.verifyCellSign = verifyCellSign;
    }
}
