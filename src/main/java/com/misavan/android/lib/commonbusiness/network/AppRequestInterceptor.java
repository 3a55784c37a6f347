package com.misavan.android.lib.commonbusiness.network;

import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;
import com.misavan.android.lib.commonbusiness.viewutil.BusinessHelperKt;
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt;
import com.net.android.lib.base.BaseInterceptor;

import h.a0;
import h.u;

/**
 * Adds the game token, the extra register info and the platform name to what super.intercept
 * returns.
 */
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
    protected a0 intercept(u.a_2 chain) {
        a0 response = super.intercept(chain);
        a0.a_2 builder = response.f();
        String gameToken = SdkInfoHelper.getInstance().getGameToken();
        // The token entry is left out when no game token is stored. Its stored default is "", so
        // that case adds nothing.
        if (gameToken != null && gameToken.length() != 0) {
            builder.a("token", SdkInfoHelper.getInstance().getGameToken());
        }
        builder.a("registerExtraInfo", "platform=sdk,proxyId=" + BusinessHelperKt.getAppSignature() + ",proxyResource=[gameName=kkbuluo;gameId=3]");
        builder.a("gamePlatform", "hezi");
        return builder.a();
    }


    public static final class Companion {
        private Companion() {
        }

    }
}
