// Stand-in for the chat SDK's push library: the content of a push notification.
package io.rong.push.notification;

public class PushNotificationMessage {
    private String conversationType;
    private String targetId;
    private String pushContent;

    public String getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushContent() {
        return pushContent;
    }
}
