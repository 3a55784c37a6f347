/*
 * Hands a file on disk to a SubsamplingScaleImageView by turning it into a file Uri.
 */
package com.android.library.tools.ImageLoader.scale;

import android.net.Uri;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

/**
 * Shows a local image file in a zoomable view.
 */
public class ScaleImageLoader {

    public static void load(SubsamplingScaleImageView view, File file) {
        view.setImage(ImageSource.uri(Uri.fromFile(file)));
    }
}
