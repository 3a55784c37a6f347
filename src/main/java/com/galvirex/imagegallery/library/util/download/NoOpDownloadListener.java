/*
 * Gives empty start, progress and finish handlers, so subclasses need only implement onSuccess and
 * onError.
 */
package com.galvirex.imagegallery.library.util.download;

public abstract class NoOpDownloadListener implements DownloadListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFinish() {

    }
}
