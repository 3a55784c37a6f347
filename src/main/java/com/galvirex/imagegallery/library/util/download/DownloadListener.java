/*
 * Callbacks that report a download's start, percent progress, finish, and then either a saved path
 * or an error.
 */
package com.galvirex.imagegallery.library.util.download;

public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish();

    void onSuccess(String path);

    void onError(Exception e);
}
