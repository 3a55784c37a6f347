// Stand-in for the chat SDK (IMLib 2.x): the in-process message store. connect() takes the chat
// token the backend stand-in issues ("<userId>.<hex secret>"; a token without '.' is taken whole
// as the user id); each user's conversations and messages are kept in memory, and every
// change is posted on io.rong.eventbus.EventBus as the IMKit events. A sent message is also
// received by the other side: the target user, or every member of the group but the sender, as
// the backend last told the chat service the group's members (syncGroup). After logout() no user's
// store is answered; what was filed for a user while not connected reaches the app on their next
// connect, as a received message.
package io.rong.imlib;

import io.rong.common.ProcessScope;
import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typingmessage.TypingStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN, PARAMETER_ERROR, IPC_DISCONNECT, RC_CONN_USER_OR_PASSWD_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    private TypingStatusListener typingStatusListener;
    private ConnectionStatusListener connectionStatusListener;

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    /** The chat service's groups and their members, told by the backend; they outlive the app's process. */
    private static final Map<String, List<String>> groupMembers = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Conversation>> userConversations = new HashMap<>();
    private final Map<String, Map<String, List<Message>>> userMessages = new HashMap<>();
    /** The connected user's. */
    private Map<String, Conversation> conversations = conversationsOf(null);
    private Map<String, List<Message>> messages = messagesOf(null);
    /** Per user, the messages received while not connected, delivered on the next connect. */
    private final Map<String, List<Message>> waiting = new HashMap<>();
    private final Map<IRongCallback.IUnReadMessageObserver, ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private int nextMessageId = 1;
    private boolean pushContentShow = true;

    private RongIMClient() {
        addType(io.rong.message.TextMessage.class);
        addType(io.rong.message.VoiceMessage.class);
        addType(io.rong.message.ContactNotificationMessage.class);
    }

    public static RongIMClient getInstance() {
        return ProcessScope.get(RongIMClient.class, RongIMClient::new);
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        getInstance().typingStatusListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        getInstance().connectionStatusListener = listener;
    }

    /** The user id is the token up to its last '.'; an empty token is refused. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        RongIMClient client = getInstance();
        if (token == null || token.trim().isEmpty()) {
            client.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return client;
        }
        String userId = token.contains(".") ? token.substring(0, token.lastIndexOf('.')) : token;
        client.conversations = client.conversationsOf(userId);
        client.messages = client.messagesOf(userId);
        client.currentUserId = userId;
        client.notifyUnread();
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // The callback runs before connect returns, with the user id cut from the token itself;
        // the SDK instead has its server check the token and reports success or failure later,
        // asynchronously.
        if (callback != null) {
            callback.onSuccess(userId);
        }
        List<Message> waiting = client.waiting.remove(userId);
        for (Message message : waiting == null ? new ArrayList<Message>() : waiting) {
            client.deliver(message);
        }
        return client;
    }

    /** The backend's word that a group now has these members (none: it is dismissed). */
    public static void syncGroup(String groupId, Collection<String> members) {
        groupMembers.put(groupId, new ArrayList<>(members));
    }

    private Map<String, Conversation> conversationsOf(String userId) {
        return userConversations.computeIfAbsent(userId, id -> new LinkedHashMap<>());
    }

    private Map<String, List<Message>> messagesOf(String userId) {
        return userMessages.computeIfAbsent(userId, id -> new HashMap<>());
    }

    public void logout() {
        conversations = conversationsOf(null);
        messages = messagesOf(null);
        currentUserId = null;
        notifyUnread();
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        getInstance().addType(type);
    }

    private void addType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type + " has no @MessageTag");
        }
        messageTypes.put(tag.value(), type);
    }

    private static String key(ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    /** Stores the message; a content sent over the wire is its encode() decoded by its type. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setRead(true);
        store(currentUserId, message);
        if (callback != null) {
            callback.onAttached(message);
        }
        Class<? extends MessageContent> type = messageTypes.get(message.getObjectName());
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED || type == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            ErrorCode code = type == null ? ErrorCode.PARAMETER_ERROR : ErrorCode.IPC_DISCONNECT;
            EventBus.getDefault().post(new Event.OnMessageSendErrorEvent(message, code));
            if (callback != null) {
                callback.onError(message, code);
            }
            return;
        }
        byte[] data = message.getContent().encode();
        message.setContent(decode(type, data));
        message.setSentStatus(Message.SentStatus.SENT);
        EventBus.getDefault().post(message);
        if (callback != null) {
            callback.onSuccess(message);
        }
        boolean group = message.getConversationType() == ConversationType.GROUP;
        List<String> receivers = new ArrayList<>();
        if (message.getConversationType() == ConversationType.PRIVATE) {
            receivers.add(message.getTargetId());
        } else if (group && groupMembers.containsKey(message.getTargetId())) {
            receivers.addAll(groupMembers.get(message.getTargetId()));
            receivers.remove(currentUserId);
        }
        for (String receiver : receivers) {
            receive(receiver, message.getConversationType(), group ? message.getTargetId() : currentUserId, currentUserId,
                    decode(type, data), message.getSentTime());
        }
    }

    private static MessageContent decode(Class<? extends MessageContent> type, byte[] data) {
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type + " has no (byte[]) constructor", e);
        }
    }

    /** A message that arrived from senderUserId: stored unread, counted when its type counts. */
    public void insertIncomingMessage(ConversationType type, String targetId, String senderUserId,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message message = receive(currentUserId, type, targetId, senderUserId, content, sentTime);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /** Files the message with the user; the connected user's listeners hear it, another's on their connect. */
    private Message receive(String userId, ConversationType type, String targetId, String senderUserId,
                            MessageContent content, long sentTime) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(senderUserId);
        message.setSentStatus(Message.SentStatus.SENT);
        message.setSentTime(sentTime);
        store(userId, message);
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        if ((tag.flag() & 2) != 0) {
            Conversation c = conversationsOf(userId).get(key(type, targetId));
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
        if (Objects.equals(userId, currentUserId)) {
            deliver(message);
        } else {
            waiting.computeIfAbsent(userId, id -> new ArrayList<>()).add(message);
        }
        return message;
    }

    /** The connected user's listeners hear a received message. */
    private void deliver(Message message) {
        notifyUnread();
        EventBus.getDefault().post(message);
        // left is always 0 here, even while connect hands over several waiting messages one after
        // another; in the SDK it counts the messages of the same batch still to come.
        EventBus.getDefault().post(new Event.OnReceiveMessageEvent(message, 0));
    }

    private void store(String userId, Message message) {
        Map<String, Conversation> conversations = conversationsOf(userId);
        Map<String, List<Message>> messages = messagesOf(userId);
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag == null || (tag.flag() & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        String key = key(message.getConversationType(), message.getTargetId());
        message.setMessageId(nextMessageId++);
        List<Message> list = messages.get(key);
        if (list == null) {
            messages.put(key, list = new ArrayList<>());
        }
        list.add(message);
        Conversation c = conversations.get(key);
        if (c == null) {
            c = new Conversation();
            c.setConversationType(message.getConversationType());
            c.setTargetId(message.getTargetId());
            conversations.put(key, c);
        }
        c.setLatest(message);
    }

    /** Pinned first, then the most recent. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        List<ConversationType> wanted = Arrays.asList(types);
        for (Conversation c : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(c.getConversationType())) {
                list.add(c);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        // The list goes to the callback at once, on the calling thread, before getConversationList
        // returns, whereas the SDK queries its store and answers later, asynchronously.
        callback.onSuccess(list);
    }

    public void getConversation(ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        callback.onSuccess(conversations.get(key(type, targetId)));
    }

    /** The newest count messages, oldest first. */
    public void getLatestMessages(ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> list = messages.get(key(type, targetId));
        list = list == null ? new ArrayList<Message>() : list;
        callback.onSuccess(new ArrayList<>(list.subList(Math.max(0, list.size() - count), list.size())));
    }

    public void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = conversations.remove(key(type, targetId)) != null;
        if (removed) {
            notifyUnread();
            EventBus.getDefault().post(new Event.ConversationRemoveEvent(targetId, type));
        }
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    public void setConversationToTop(ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        Conversation c = conversations.get(key(type, targetId));
        if (c != null) {
            c.setTop(isTop);
            EventBus.getDefault().post(new Event.ConversationTopEvent(type, targetId, isTop));
        }
        if (callback != null) {
            callback.onSuccess(c != null);
        }
    }

    public void getConversationNotificationStatus(ConversationType type, String targetId,
                                                  ResultCallback<ConversationNotificationStatus> callback) {
        Conversation c = conversations.get(key(type, targetId));
        callback.onSuccess(c == null ? ConversationNotificationStatus.NOTIFY : c.getNotificationStatus());
    }

    /** Creates the conversation when there is none yet, so the setting holds for later messages. */
    public void setConversationNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus status,
                                                  ResultCallback<ConversationNotificationStatus> callback) {
        Conversation c = conversations.get(key(type, targetId));
        if (c == null) {
            c = new Conversation();
            c.setConversationType(type);
            c.setTargetId(targetId);
            conversations.put(key(type, targetId), c);
        }
        c.setNotificationStatus(status);
        EventBus.getDefault().post(new Event.ConversationNotificationEvent(targetId, type, status));
        if (callback != null) {
            callback.onSuccess(status);
        }
    }

    public void getUnreadCount(ConversationType type, String targetId, ResultCallback<Integer> callback) {
        Conversation c = conversations.get(key(type, targetId));
        callback.onSuccess(c == null ? 0 : c.getUnreadMessageCount());
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback, ConversationType... types) {
        callback.onSuccess(unreadCount(types));
    }

    private int unreadCount(ConversationType... types) {
        int count = 0;
        for (Conversation c : conversations.values()) {
            if (types.length == 0 || Arrays.asList(types).contains(c.getConversationType())) {
                count += c.getUnreadMessageCount();
            }
        }
        return count;
    }

    public void clearMessagesUnreadStatus(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation c = conversations.get(key(type, targetId));
        List<Message> list = messages.get(key(type, targetId));
        for (Message m : list == null ? new ArrayList<Message>() : list) {
            m.setRead(true);
        }
        if (c != null && c.getUnreadMessageCount() > 0) {
            c.setUnreadMessageCount(0);
            notifyUnread();
        }
        if (callback != null) {
            callback.onSuccess(c != null);
        }
    }

    public void clearMessages(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        messages.remove(key(type, targetId));
        Conversation c = conversations.get(key(type, targetId));
        if (c != null) {
            c.setLatest(Message.obtain(targetId, type, null));
            c.setUnreadMessageCount(0);
            notifyUnread();
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /** Drops the messages sent at or before recordTime. */
    public void cleanRemoteHistoryMessages(ConversationType type, String targetId, long recordTime, OperationCallback callback) {
        List<Message> list = messages.get(key(type, targetId));
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getSentTime() <= recordTime) {
                    list.remove(i);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void getPushContentShowStatus(ResultCallback<Boolean> callback) {
        callback.onSuccess(pushContentShow);
    }

    public void setPushContentShowStatus(boolean show, OperationCallback callback) {
        pushContentShow = show;
        callback.onSuccess();
    }

    /** The observer hears the count of the given types (all when none) now and on each change. */
    public void addUnReadMessageCountChangedObserver(IRongCallback.IUnReadMessageObserver observer, ConversationType... types) {
        unreadObservers.put(observer, types);
        observer.onCountChanged(unreadCount(types));
    }

    public void removeUnReadMessageCountChangedObserver(IRongCallback.IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    private void notifyUnread() {
        for (Map.Entry<IRongCallback.IUnReadMessageObserver, ConversationType[]> e : new ArrayList<>(unreadObservers.entrySet())) {
            e.getKey().onCountChanged(unreadCount(e.getValue()));
        }
    }
}
