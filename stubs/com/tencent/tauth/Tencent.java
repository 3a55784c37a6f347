// Stands in for the QQ SDK's Tencent entry (com.tencent.tauth, not served here): QQ is absent on
// this host, so a share answers with an error saying so.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) listener.onError(new UiError(-6, "QQ is not installed", "appId " + appId));
    }
}
