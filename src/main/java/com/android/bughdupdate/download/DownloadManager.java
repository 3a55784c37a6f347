/*
 * Keeps one lazily created manager. Once init is called, it builds a ProgressPoller that reads an
 * UpdateDialogTask and reports back to this manager. Of the callbacks, it acts only on completion,
 * where it starts Beta's download unless AppConfig.skipDownload is set.
 */
package com.android.bughdupdate.download;

import android.content.Context;
import android.util.Log;

import com.android.bughdupdate.AppConfig;
import com.android.bughdupdate.updateDialog.UpdateDialogTask;
import com.tencent.bugly.beta.Beta;

public class DownloadManager extends DownloadCallbackAdapter {

    private ProgressPoller poller;
    private static DownloadManager instance;

    public static DownloadManager getInstance(){
        if(instance==null){
            instance=new DownloadManager();
        }
        return instance;
    }

    /**
     * Call this after getInstance, since it returns the static instance. The poller is null until
     * this runs, so startDownload and resumeDownload need it first; later calls keep the first
     * poller.
     */
    public DownloadManager init(Context context){
        if(poller==null){
            poller=new ProgressPoller(this, new UpdateDialogTask());
        }
        return instance;
    }

    public void startDownload() {
        poller.start();
        poller.stopPolling();
    }
    public void resumeDownload() {
        poller.resume();
    }

    @Override
    public void onComplete() {
        Log.e("UpdateDownloadManager","下载完成------------------"+AppConfig.skipDownload);
        if(!AppConfig.skipDownload){
            Beta.startDownload();
        }
    }
}
