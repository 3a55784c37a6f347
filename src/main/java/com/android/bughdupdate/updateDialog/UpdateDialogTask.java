/*
 * Adapts Beta's strategy task to DownloadTask by reading progress and status from it on each call;
 * start, pause and setListener do nothing.
 */
package com.android.bughdupdate.updateDialog;

import com.android.bughdupdate.download.DownloadTask;
import com.tencent.bugly.beta.Beta;

public class UpdateDialogTask implements DownloadTask {



    @Override
    public void pause() {

    }

    @Override
    public void setListener(Listener listener) {

    }

    @Override
    public void start() {

    }

    @Override
    public int getProgress() {
        int progress = 0;
        long saved = Beta.getStrategyTask().getSavedLength();
        long total=Beta.getStrategyTask().getTotalLength();
        if(saved!=0&&total!=0){
            // The zero check avoids dividing by zero. Multiplying the long lengths before dividing
            // keeps the percentage: 512 of 2048 saved gives 51200/2048 = 25.
            progress=(int)(Beta.getStrategyTask().getSavedLength()*100/Beta.getStrategyTask().getTotalLength());
        }
        return progress;

    }

    @Override
    public int getStatus() {
        int status = Beta.getStrategyTask().getStatus();
        // 将 Bugly 的任务状态转换为轮询器使用的状态值
        switch (status) {
            // Maps 2 to 6 (keep polling), 3 to 2 (failure), 5 to 5 (cancel) and 1 to 4
            // (completion). Any other status becomes 0, which the poller ignores.
            case 2:
                status=6;
                break;
            case 3:
                status=2;
                break;
            case 5:
                status=5;
                break;
            case 1:
                status=4;
                break;
            default:
                status=0;
                break;
        }
        return status;
    }
}
