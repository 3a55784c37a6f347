/*
 * Contract for a download that the poller starts and pauses and whose progress and status it
 * reads.
 */
package com.android.bughdupdate.download;

/**
 * 下载任务
 */
public interface DownloadTask {

    void start();

    void pause();

    void setListener(Listener listener);

    int getProgress();

    int getStatus();

    interface Listener {
    }

}
