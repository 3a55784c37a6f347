/*
 * Starts X5 loading with the application context, so no activity is held. The callback only logs
 * whether the X5 core or the system WebView will serve the pages.
 */
package community.web.env;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Starts the X5 web core already installed for the app's web pages (no core is downloaded); where
 * none is installed, the pages run on the system WebView.
 */
public final class WebEnvironment {

    private WebEnvironment() {
    }

    public static void init(Context context) {
        QbSdk.preInit(context.getApplicationContext(), new QbSdk.PreInitCallback() {
            // No action is needed when core init finishes.
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean x5Core) {
                Log.d("WebEnvironment", "X5 core loaded: " + x5Core);
            }
        });
    }
}
