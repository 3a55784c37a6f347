// Stand-in for the chat SDK (IMKit 2.x): the events posted on io.rong.eventbus.EventBus when
// conversations and messages change.
package io.rong.imkit.model;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;

public class Event {
    public static class ConversationRemoveEvent {
        private final String targetId;
        private final ConversationType type;

        public ConversationRemoveEvent(String targetId, ConversationType type) {
            this.targetId = targetId;
            this.type = type;
        }

        public String getTargetId() {
            return targetId;
        }

        public ConversationType getType() {
            return type;
        }
    }

    public static class ConversationTopEvent {
        private final ConversationType type;
        private final String targetId;
        private final boolean top;

        public ConversationTopEvent(ConversationType type, String targetId, boolean top) {
            this.type = type;
            this.targetId = targetId;
            this.top = top;
        }

        public ConversationType getConversationType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }

        public boolean isTop() {
            return top;
        }
    }

    public static class ConversationNotificationEvent {
        private final String targetId;
        private final ConversationType type;
        private final ConversationNotificationStatus status;

        public ConversationNotificationEvent(String targetId, ConversationType type, ConversationNotificationStatus status) {
            this.targetId = targetId;
            this.type = type;
            this.status = status;
        }

        public String getTargetId() {
            return targetId;
        }

        public ConversationType getConversationType() {
            return type;
        }

        public ConversationNotificationStatus getStatus() {
            return status;
        }
    }

    public static class DraftEvent {
        private final String content;

        public DraftEvent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    public static class OnMessageSendErrorEvent {
        private final Message message;
        private final RongIMClient.ErrorCode errorCode;

        public OnMessageSendErrorEvent(Message message, RongIMClient.ErrorCode errorCode) {
            this.message = message;
            this.errorCode = errorCode;
        }

        public Message getMessage() {
            return message;
        }

        public RongIMClient.ErrorCode getErrorCode() {
            return errorCode;
        }
    }

    public static class OnReceiveMessageEvent {
        private final Message message;
        private final int left;

        public OnReceiveMessageEvent(Message message, int left) {
            this.message = message;
            this.left = left;
        }

        public Message getMessage() {
            return message;
        }

        public int getLeft() {
            return left;
        }
    }
}
