/*
 * Tests the update module. One test checks that AppConfig.init starts Bugly with the given icon
 * and application. The other checks that ProgressPoller, resumed on the main looper, keeps
 * reporting a task's progress while its status is unchanged. Once the status changes, it should
 * report progress once more and then complete exactly once.
 */
package com.android.bughdupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.bughdupdate.download.DownloadCallbackAdapter;
import com.android.bughdupdate.download.DownloadTask;
import com.android.bughdupdate.download.ProgressPoller;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class UpdateCheckTest {

    /**
     * Bugly keeps the application of its first start in a sandbox, and App starts it in every
     * other test's; a configuration of its own gives this test a sandbox of its own.
     */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "com.android.bughdupdate")
    public void initStartsBuglyWithTheAppIcon() {
        Application app = RuntimeEnvironment.getApplication();
        // One value is passed as the icon, so both the large and small icon ids must equal it.
        AppConfig.init(app, 42, "appkey", null);
        assertEquals(42, Beta.largeIconId);
        assertEquals(42, Beta.smallIconId);
        assertSame(app, Bugly.applicationContext);
    }

    @Test
    public void pollerKeepsPollingWhileRunningAndConfirmsCompletionOnce() {
        // A one-slot array so the test can change the status the fake task reports between looper
        // steps.
        final int[] status = {6};
        final List<String> calls = new ArrayList<>();
        DownloadTask task = new DownloadTask() {
            @Override public void start() { }
            @Override public void pause() { }
            @Override public void setListener(Listener listener) { }
            // Progress is fixed at 50, so every report reads p50 and only the number of reports
            // varies.
            @Override public int getProgress() { return 50; }
            @Override public int getStatus() { return status[0]; }
        };
        ProgressPoller poller = new ProgressPoller(new DownloadCallbackAdapter() {
            @Override public void onProgress(int progress) { calls.add("p" + progress); }
            @Override public void onComplete() { calls.add("done"); }
        }, task);

        // Trace: resume plus an idle gives one p50, and the first 500 ms adds a second. After the
        // status switch, the next 500 ms gives a third p50. The following 2000 ms gives a fourth
        // p50 and a single done, with nothing further recorded.
        poller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("[p50, p50]", calls.toString());

        status[0] = 4;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, calls.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("[p50, p50, p50, p50, done]", calls.toString());
    }
}
