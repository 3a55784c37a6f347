/*
 * init sets both of Beta's notification icons to one resource, then starts Bugly on the
 * application context with the given key and strategy.
 */
package com.android.bughdupdate;

import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;

/**
 * Sets up the Bugly upgrade check: the notification icons, then Bugly with the app key.
 */
public class AppConfig {
    /**
     * When set, DownloadManager does not start Beta's download once polling completes.
     */
    public static boolean skipDownload;

    public static void init(Context context, int iconRes, String appKey, BuglyStrategy strategy) {
        Beta.largeIconId = iconRes;
        Beta.smallIconId = iconRes;
        // The application context is passed so Bugly keeps no activity; debug mode is off.
        Bugly.init(context.getApplicationContext(), appKey, false, strategy);
    }
}
