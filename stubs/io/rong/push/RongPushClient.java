// Stand-in for the chat SDK's push library: records that a vendor notification was opened.
package io.rong.push;

import android.content.Intent;
import android.util.Log;

public class RongPushClient {
    public static void recordHWNotificationEvent(Intent intent) {
        // Only logs the intent's data here, while the SDK's call also reports the opened
        // notification.
        Log.d("RongPushClient", "notification opened: " + intent.getData());
    }
}
