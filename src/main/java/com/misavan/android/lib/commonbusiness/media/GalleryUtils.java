/*
 * Broadcasts a media-scan request for a file URI so a saved image can appear in gallery apps;
 * nothing waits for the scan to finish.
 */
package com.misavan.android.lib.commonbusiness.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Makes saved pictures show in the gallery.
 */
public class GalleryUtils {

    /**
     * Asks the media scanner to add the file.
     */
    public static void addToGallery(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
