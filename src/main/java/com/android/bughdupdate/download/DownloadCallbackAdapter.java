/*
 * Supplies empty bodies for every ProgressCallback method, so a subclass overrides only the
 * callbacks it needs.
 */
package com.android.bughdupdate.download;

public class DownloadCallbackAdapter implements ProgressCallback {
    @Override
    public void bindTask(TaskHandle handle) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onCanceled() {

    }
}
