/*
 * Starts a WeChat authorization when the WeChat package is installed and shows a toast otherwise.
 * The static method builds an SDK API handle and a SendAuth request for the snsapi_userinfo scope,
 * then sends it.
 */
package com.misavan.android.lib.commonbusiness.wechat;

import android.content.Context;

import com.android.library.toast.ToastUtils;
import com.misavan.android.lib.commonbusiness.social.AppInstallChecker;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLogin {
    /**
     * 登录微信
     */
    public static void loginWeChat(Context context) {
        // The package check comes before any SDK call, so devices without WeChat get a message
        // instead of a request.
        if (AppInstallChecker.isAppInstalled(context, "com.tencent.mm")) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state string is returned with the authorization response, which lets the
            // receiver match it to this request.
            req.state = "kknew-android";
            api.sendReq(req);
        } else {
            ToastUtils.show("您未安装微信");
        }
    }

}
