/*
 * Receives results from the WeChat SDK. The activity registers an IWXAPI and hands each launching
 * or new intent to it, and the SDK calls back onResp with the outcome. Type 1 responses go to
 * login handling, which posts the auth code to the WeChatConstants.wxLoginCode bus channel. Type 2
 * responses show a share toast, and the activity finishes after any response.
 */
package com.misavan.android.kkbuluo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.toast.ToastUtils;
import com.android.library.util.Logger;
import com.misavan.android.lib.commonbusiness.wechat.WeChatConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.debug(TAG, "onCreate");
        // The api must be created and registered before the first intent is handled, since
        // handleWxIntent uses it.
        api = WXAPIFactory.createWXAPI(this, null);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        handleWxIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug(TAG, "onNewIntent");
        handleWxIntent(intent);
    }

    private void handleWxIntent(Intent intent) {
        // setIntent keeps getIntent in step with the latest intent when the activity is reused
        // through onNewIntent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.debug(TAG, "baseResp type=" + baseResp.getType() + " code=" + baseResp.errCode + "  errStr" + baseResp.errStr);
        if (baseResp.getType() == 1) {
            handleAuthResponse(baseResp);
        } else if (baseResp.getType() == 2) {
            showShareResult(baseResp);
        }
        // Runs for every response type, including ones neither branch handles, so the activity
        // never stays open after a result.
        finish();
    }

    private void handleAuthResponse(BaseResp baseResp) {
        int errCode = baseResp.errCode;
        if (errCode != 0) {
            // Only a user cancel or auth denial on a SendAuth.Resp shows the login-failed toast;
            // other non-zero codes pass without any message.
            if ((errCode == BaseResp.ErrCode.ERR_USER_CANCEL || errCode == BaseResp.ErrCode.ERR_AUTH_DENIED)
                    && baseResp instanceof SendAuth.Resp) {
                String str = "登录失败";
                ToastUtils.show(str);
            }
        } else {
            // 成功
            if (baseResp instanceof SendAuth.Resp) {
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                // The auth code leaves this activity only through this bus channel; observers of
                // WeChatConstants.wxLoginCode continue the login.
                LiveDataBus.get().with(WeChatConstants.wxLoginCode, String.class).postValue(resp.code);
            }
        }

    }

    private void showShareResult(BaseResp baseResp) {
        String str;
        int errCode = baseResp.errCode;
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            str = "分享成功";
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            str = "分享取消";
        } else {
            str = "分享失败";
        }

        ToastUtils.show(str);
    }
}
