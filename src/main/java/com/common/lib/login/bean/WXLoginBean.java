/*
 * Extends QuickRegisterBean with a gotoCellBind flag and a WeixinUserInfo.
 */
package com.common.lib.login.bean;

/**
 * WXLoginBean
 * @className WXLoginBean
 * @package com.common.lib.login.bean
 */
public class WXLoginBean extends QuickRegisterBean {
    /**
     * Package-private. gotoCellBind reads false and weixinUserInfo null when never set.
     */
    boolean gotoCellBind;
    WeixinUserInfo weixinUserInfo;

    public WeixinUserInfo getWeixinUserInfo() {
        return weixinUserInfo;
    }

    public void setWeixinUserInfo(WeixinUserInfo weixinUserInfo) {
        this.weixinUserInfo = weixinUserInfo;
    }

    public boolean isGotoCellBind() {
        return gotoCellBind;
    }

    public void setGotoCellBind(boolean gotoCellBind) {
        this.gotoCellBind = gotoCellBind;
    }
}
