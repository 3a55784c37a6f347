/*
 * Holds the randomString and verifyCellSign pair returned by a phone check, as package-private
 * fields that start null.
 */
package com.common.lib.login.bean;

import com.android.library.bean.BaseResponse;

public class VerifyPhoneBean extends BaseResponse {
   String randomString;
   String verifyCellSign;

    public String getRandomString() {
        return randomString;
    }

    public String getVerifyCellSign() {
        return verifyCellSign;
    }

    public void setRandomString(String randomString) {
        this.randomString = randomString;
    }

    public void setVerifyCellSign(String verifyCellSign) {
        this.verifyCellSign = verifyCellSign;
    }
}
