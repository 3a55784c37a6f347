/*
 * Installs one process-wide HttpResponseCache in the web folder of the app cache directory, capped
 * at SIZE bytes. If the install fails, it logs a warning and requests run without a cache.
 */
package community.web.cache;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * The cache for the app's web pages: pages and their resources fetched over HTTP are kept on
 * disk, in the app's cache folder, and answered from there while they are fresh.
 */
public final class WebCache {
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes.
     */
    private static final long SIZE = 20 * 1024 * 1024;

    private WebCache() {
    }

    public static void init(Context context) {
        try {
            HttpResponseCache.install(new File(context.getCacheDir(), "web"), SIZE);
        } catch (IOException e) {
            Log.w("WebCache", "no page cache", e);
        }
    }
}
