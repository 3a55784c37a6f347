package community.web.env;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Starts the X5 web core for the app's web pages. Where no X5 core is installed, the pages run on
 * the system WebView.
 */
public final class WebEnvironment {

    private WebEnvironment() {
    }

    public static void init(Context context) {
        QbSdk.initX5Environment(context.getApplicationContext(), new QbSdk.PreInitCallback() {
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
