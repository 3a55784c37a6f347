/*
 * Polls a DownloadTask on the main looper. Each run reports the task's progress to the callback,
 * then uses its status either to repost itself or to end with a cancel, failure or completion
 * callback. Polling begins only through resume, which pauses the task before posting the first
 * run; stopPolling drops any pending run.
 */
package com.android.bughdupdate.download;

import android.os.Handler;
import android.os.Looper;

/**
 * 下载进度轮询器
 */
public class ProgressPoller {

    private Handler handler;
    /**
     * Set on the first status-4 run so that the next one calls onComplete. It is never cleared, so
     * a later resume that meets status 4 completes at once.
     */
    private boolean waitedOnce;
    private Runnable pollRunnable;

    private DownloadTask task;

    public ProgressPoller(final ProgressCallback callback, DownloadTask task) {
        this.task = task;
        this.handler = new Handler(Looper.getMainLooper());
        pollRunnable = new Runnable() {
            public void run() {
                final int progress = task.getProgress();
                callback.onProgress(progress);
                switch (task.getStatus()) {
                    // Status 6 reposts after 500 ms, and statuses 5 and 2 end the chain with a
                    // callback. Any other value stops polling silently.
                    case 6:
                        // 未结束，继续轮询
                        handler.postDelayed(this, 500);
                        break;
                    case 5:
                        callback.onCanceled();
                        break;
                    case 2:
                        callback.onFailed();
                        break;
                    case 4:
                        // 第一次完成时先延时再查询一次，第二次才回调完成
                        if (!waitedOnce) {
                            handler.postDelayed(this, 2000);
                            waitedOnce = true;
                        } else {
                            callback.onComplete();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        callback.bindTask(new ProgressCallback.TaskHandle() {
        });
        this.task.setListener(new DownloadTask.Listener() {
        });
    }

    private void scheduleUpdate() {
        handler.post(pollRunnable);
    }

    public void start() {
        task.start();
    }

    // 停止轮询
    public void stopPolling() {
        handler.removeCallbacks(pollRunnable);
    }

    // 继续轮询
    public void resume() {
        task.pause();
        scheduleUpdate();
    }

}
