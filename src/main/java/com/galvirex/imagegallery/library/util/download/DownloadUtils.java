/*
 * Static helpers that start an image download through ImageDownloader and check whether a URL's
 * file already sits in the app's external cache directory.
 */
package com.galvirex.imagegallery.library.util.download;

import android.content.Context;

import com.galvirex.imagegallery.library.util.FileNameUtils;

import java.io.File;

public class DownloadUtils {
    public static String getCachedPath(Context context, String url) {
        String cachePath = context.getExternalCacheDir() + FileNameUtils.getFileName(url);
        // Returns null when no file exists at that path; otherwise returns the path, built the
        // same way isCached and ImageDownloader build theirs.
        if (!isCached(context, url)) {
            return null;
        }
        return cachePath;
    }

    public static void download(String url, Context context, DownloadListener listener) {
        // With a null target directory, ImageDownloader falls back to the external cache
        // directory.
        download(url, context, null, listener);
    }

    public static void download(String url, Context context, File targetDir, DownloadListener listener) {
        ImageDownloader downloader = new ImageDownloader(context, targetDir, listener);
        downloader.download(url);
    }

    public static boolean isCached(Context context, String url) {
        File cacheFile = new File(context.getExternalCacheDir() + FileNameUtils.getFileName(url));
        return cacheFile.exists();
    }
}
