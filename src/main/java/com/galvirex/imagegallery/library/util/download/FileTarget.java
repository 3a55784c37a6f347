/*
 * A Glide target that receives a downloaded File at full size and ties the URL's progress callback
 * to the request's lifetime. It registers itself with GlideProgress when loading starts and
 * unregisters when the file is ready or the load fails or is cleared, so subclasses only supply
 * the DownloadCallback methods and any result handling. The Glide request is stored and handed
 * back on demand.
 */
package com.galvirex.imagegallery.library.util.download;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.io.File;

public abstract class FileTarget implements Target<File>, GlideProgress.DownloadCallback {
    private final int width;
    private final int height;
    private final String url;
    private Request request;

    private FileTarget(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }

    protected FileTarget(String url) {
        // Both sides are set to SIZE_ORIGINAL, which asks Glide for the file at its original size;
        // the private constructor is reached only through this one.
        this(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, url);
    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        // Subclasses that override this method must call super, or the registry entry for the URL
        // stays behind.
        GlideProgress.removeListener(url);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        GlideProgress.addListener(url, this);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        GlideProgress.removeListener(url);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        GlideProgress.removeListener(url);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // Both sides are always SIZE_ORIGINAL, which Util.isValidDimensions accepts, so the
        // callback is answered at once with those values.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height + ", either provide dimensions in the constructor"
                    + " or call override()");
        }

        cb.onSizeReady(width, height);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
        // Do nothing.
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return request;
    }
}
