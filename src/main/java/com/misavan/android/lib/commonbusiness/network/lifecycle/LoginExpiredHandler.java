/*
 * Reacts only to the USER_NOT_LOGIN error name by showing its message and returning true; every
 * other name returns false and is left unhandled here. relogin wipes the user session and the
 * stored tokens, then opens the login route as the root of a fresh task and finishes the calling
 * activity.
 */
package com.misavan.android.lib.commonbusiness.network.lifecycle;

import android.app.Activity;
import android.content.Intent;

import com.android.library.View.Activity.handler.ErrorHandler;
import com.android.library.util.Logger;
import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;
import app.login.account.core.user.UserSession;

public class LoginExpiredHandler extends ErrorHandler {
    @Override
    public boolean handleError(Activity activity, String name, String message) {
        if ("USER_NOT_LOGIN".equals(name)) {
            showErrorMessage(activity, message);
            return true;
        }
        return false;
    }

    @Override
    public void relogin(Activity activity) {
        Logger.debug("重新登录");
        UserSession.getInstance().clear();
        SdkInfoHelper.getInstance().clearTokens();
        com.alibaba.android.arouter.facade.Postcard routeRequest = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common_business_lib/login");
        // NEW_TASK together with CLEAR_TASK removes every activity of the existing task, so Back
        // cannot return to screens opened under the old login.
        routeRequest.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        routeRequest.navigation();
        activity.finish();
    }
}
