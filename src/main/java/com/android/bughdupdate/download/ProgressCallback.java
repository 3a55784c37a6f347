/*
 * Callbacks that ProgressPoller calls from its main-looper runnable as it reads progress and turns
 * task status into an outcome.
 */
package com.android.bughdupdate.download;

/**
 * 下载回调
 */
public interface ProgressCallback {

    void bindTask(TaskHandle handle);

    /**
     * 通知当前任务进度
     *
     * @param progress, 0 --- 100
     */
    public void onProgress(int progress);

    public void onComplete();

    public void onFailed();

    public void onCanceled();

    public static interface TaskHandle {
    }
}
