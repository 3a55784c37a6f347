// Stand-in for the chat SDK's push library: the receiver apps extend for push notifications.
// No push service runs here; a broadcast of the SDK's push actions is handed to the callbacks, and
// a click the app leaves alone opens the chat list link as the SDK does.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra("pushType");
        PushType type = name == null ? PushType.RONG : PushType.valueOf(name);
        String action = String.valueOf(intent.getAction());
        if (action.endsWith(".MESSAGE_ARRIVED")) {
            // Always passes a new, empty PushNotificationMessage, unlike the SDK, which fills it
            // from the push that arrived or was clicked.
            onNotificationMessageArrived(context, type, new PushNotificationMessage());
        } else if (action.endsWith(".MESSAGE_CLICKED") && !onNotificationMessageClicked(context, type, new PushNotificationMessage())) {
            Uri list = Uri.parse("rong://" + context.getPackageName() + "/conversationlist?isFromPush=true");
            context.startActivity(new Intent(Intent.ACTION_VIEW, list).setPackage(context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (action.endsWith(".THIRD_PARTY_PUSH_STATE")) {
            onThirdPartyPushState(type, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        Log.d("PushMessageReceiver", pushType + " " + action + " " + resultCode);
    }
}
