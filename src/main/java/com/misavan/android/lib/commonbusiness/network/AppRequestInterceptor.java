/*
 * OkHttp request hook that takes the request built by BaseInterceptor and adds app-specific
 * headers before it is sent. Each call reads the current game token from SdkInfoHelper, so
 * SdkInfoHelper.init must have run first. A token set later is picked up by the next request.
 */
package com.misavan.android.lib.commonbusiness.network;

import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;
import com.misavan.android.lib.commonbusiness.viewutil.BusinessHelperKt;
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt;
import com.net.android.lib.base.BaseInterceptor;

import okhttp3.Request;
import okhttp3.Interceptor;

public final class AppRequestInterceptor extends BaseInterceptor {
    public AppRequestInterceptor() {

    }

    @Override
    protected String getBaseUrl() {
        return ViewUtilsKt.getUserId();
    }



    @Override
    protected String getAppName() {
        return "kkgame-android";
    }


    @Override
    protected Request intercept(Interceptor.Chain chain) {
        Request response = super.intercept(chain);
        Request.Builder builder = response.newBuilder();
        String gameToken = SdkInfoHelper.getInstance().getGameToken();
        // A null or empty token means no token header is sent at all, rather than an empty one.
        // For a present token, the value is read from SdkInfoHelper a second time for the header.
        if (gameToken != null && gameToken.length() != 0) {
            builder.addHeader("token", SdkInfoHelper.getInstance().getGameToken());
        }
        // The proxyId part comes from the app signature and is computed on every request; the
        // other header values are constants.
        builder.addHeader("registerExtraInfo", "platform=sdk,proxyId=" + BusinessHelperKt.getAppSignature() + ",proxyResource=[gameName=kkbuluo;gameId=3]");
        builder.addHeader("gamePlatform", "hezi");
        return builder.build();
    }


    public static final class Companion {
        private Companion() {
        }

    }
}
