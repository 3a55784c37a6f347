/*
 * Receives the outcome of an ImageRequest started with a listener.
 */
package com.android.library.tools.ImageLoader.base;

/**
 * Told when an image request finishes.
 */
public interface ImageLoadListener {

    void onLoadSuccess(Object target);

    void onLoadFailed(Exception e);
}
