/*
 * Holds the randomString and verifyCellSign pair returned after a registration SMS check. The same
 * pair appears in VerifyPhoneBean, AuthNameAndPwdQueryBean and WeiXinLoginCellBindBean.
 */
package com.common.lib.login.bean;

import com.android.library.bean.BaseResponse;

/**
  * 注册短信验证bean RegisterValidateSmsBean
  * @className RegisterValidateSmsBean
  * @package com.common.lib.login.bean
 */

public class RegisterValidateSmsBean extends BaseResponse {
    /**
     * Both fields start null and change only through the setters below.
     */
    private String randomString;
    private String verifyCellSign;

    public String getRandomString() {
        return randomString;
    }

    public String getVerifyCellSign() {
        return verifyCellSign;
    }

    public void setRandomString( String randomString ) {
        this.randomString = randomString;
    }

    public void setVerifyCellSign( String verifyCellSign ) {
        this.verifyCellSign = verifyCellSign;
    }
}
