/*
 * A stateless singleton whose methods each start a new ImageRequest for a string URL, a Uri or a
 * file. loadFromUrl, loadWithFromUrl and loadUrl all do the same as load(String). loadRounded sets
 * the package-private rounded flag, which classes outside this package cannot reach directly.
 */
package com.android.library.tools.ImageLoader.base;

import android.net.Uri;

import java.io.File;

/**
 * Starts image requests; ImageRequest loads them through Glide.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }

    public ImageRequest load(Uri uri) {
        return new ImageRequest(uri);
    }

    public ImageRequest load(File file) {
        return new ImageRequest(file);
    }

    public ImageRequest loadFromUrl(String url) {
        return load(url);
    }

    public ImageRequest loadWithFromUrl(String url) {
        return load(url);
    }

    public ImageRequest loadUrl(String url) {
        return load(url);
    }

    /**
     * A user's portrait: shown as a circle.
     */
    public ImageRequest loadPortrait(String url) {
        return load(url).circle(true);
    }

    public ImageRequest loadRounded(String url) {
        return load(url).rounded();
    }
}
