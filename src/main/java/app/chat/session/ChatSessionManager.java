/*
 * Wraps the RongIM chat library for the app. init2 installs user and group lookups that defer to a
 * SessionCallback and stores that callback, which logout2 later uses to close the database.
 * connect and logout2 manage the connection, and the rest reads and changes conversations.
 * Conversations are converted into the app's SessionInfo and SessionType. TYPES limits both the
 * unread counter and the session list to private, group and system chats.
 */
package app.chat.session;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;

import app.session.callback.ResultCallback;
import app.session.callback.SessionsListener;
import app.session.callback.TimeListener;
import app.session.info.SessionInfo;
import app.session.info.SessionType;
import app.session.message.Message2;
import common.im.app.api.data.session.SessionCallback;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat session of the signed-in user: connection, the sessions of the chat tab and their
 * unread total.
 */
public class ChatSessionManager {
    /**
     * The conversation types the tab counts and lists. A type left out here is neither counted as
     * unread nor shown.
     */
    private static final ConversationType[] TYPES = {ConversationType.PRIVATE, ConversationType.GROUP, ConversationType.SYSTEM};
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ChatSessionManager instance;
    /**
     * Set by init2. logout2 closes its database only when it is present.
     */
    private SessionCallback sessionCallback;
    /**
     * At most one observer is registered at a time. It is null when none is.
     */
    private IRongCallback.IUnReadMessageObserver unreadObserver;

    public static ChatSessionManager getInstance() {
        if (instance == null) {
            instance = new ChatSessionManager();
        }
        return instance;
    }

    /**
     * Compares this process's pid with each running process and returns that process's name, or
     * null when none matches.
     */
    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * The chat caches ask the callback for users and groups they lack; with a saved token the
     * local database opens at once.
     */
    public void init2(Context context, String token, final SessionCallback callback) {
        this.sessionCallback = callback;
        SealAppContext.init(context, callback);
        // Both providers return null, so nothing is answered at once. The callback is asked for
        // the user or group and left to supply it later. The true flag asks the library to cache
        // supplied info, which toSession reads back.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                callback.getUserInfo(userId);
                return null;
            }
        }, true);
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                callback.getGroupInfo(groupId);
                return null;
            }
        }, true);
        // The database opens only for a non-empty token. Both null and "" skip it.
        if (!TextUtils.isEmpty(token)) {
            callback.openDB();
        }
    }

    public void connect(String token) {
        // Uses the connect callback held by SealAppContext, which init2 initializes.
        RongIM.connect(token, SealAppContext.getInstance().getConnectCallback());
    }

    public void logout2() {
        // Logs out of the chat server first, then closes the local database if a callback was
        // stored.
        RongIM.getInstance().logout();
        if (sessionCallback != null) {
            sessionCallback.closeDB();
        }
    }

    /** The listener hears the unread total of the chat tab now and on each change. */
    public void registerUnreadListener(final TimeListener listener) {
        // Removing any earlier observer first keeps repeated calls from leaving several listeners
        // active.
        unregisterUnreadObserver();
        unreadObserver = new IRongCallback.IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int count) {
                // The count covers only the TYPES conversations.
                listener.onTick(count);
            }
        };
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, TYPES);
    }

    public void unregisterUnreadObserver() {
        if (unreadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
            // Cleared so that a second unregister call does nothing.
            unreadObserver = null;
        }
    }

    /** Hands the chat tab's sessions, pinned and newest first, to the listener. */
    public void loadSessions(final SessionsListener listener) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<SessionInfo> sessions = new ArrayList<>();
                for (Conversation c : conversations) {
                    sessions.add(toSession(c));
                }
                Collections.sort(sessions);
                listener.onSessions(sessions);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // On failure the listener is still called, with an empty list, so callers need no
                // separate error path.
                listener.onSessions(new ArrayList<SessionInfo>());
            }
        }, TYPES);
    }

    /** A session's last time is that of its latest message while it has unread ones, else 0. */
    private SessionInfo toSession(Conversation c) {
        // The target id stays as the name when the cache has no entry, for example a user the
        // callback has not yet supplied.
        String name = c.getTargetId();
        Uri portrait = null;
        // Groups read the group cache, while private and system chats both read the user cache.
        if (c.getConversationType() == ConversationType.GROUP) {
            Group group = RongContext.getInstance().getGroupInfoFromCache(c.getTargetId());
            if (group != null) {
                name = group.getName();
                portrait = group.getPortraitUri();
            }
        } else {
            UserInfo user = RongContext.getInstance().getUserInfoFromCache(c.getTargetId());
            if (user != null) {
                name = user.getName();
                portrait = user.getPortraitUri();
            }
        }
        // Computed once and captured, so the Message2 always returns this same preview.
        final CharSequence text = summary(c.getLatestMessage());
        Message2 last = new Message2() {
            @Override
            public CharSequence getText() {
                return text;
            }
        };
        // The message time is always the conversation's sent time. The session's time below equals
        // it only while the unread count is above zero: 3 unread at time T gives T, and 0 unread
        // gives 0.
        last.setTimestamp(c.getSentTime());
        // The portrait URI becomes a string, or null when there is no cache entry or no portrait.
        return new SessionInfo(c.getTargetId(), sessionType(c.getConversationType()), name,
                portrait == null ? null : portrait.toString(), last, c.getUnreadMessageCount() > 0 ? c.getSentTime() : 0, c.isTop());
    }

    /** The list preview of a message: its provider's summary, a text as itself. */
    @SuppressWarnings("unchecked")
    public CharSequence summary(MessageContent content) {
        // Null content skips the template lookup.
        IContainerItemProvider.MessageProvider provider = content == null ? null
                : RongContext.getInstance().getMessageTemplate(content.getClass());
        // A registered message provider supplies the summary for its message class.
        if (provider != null) {
            return provider.getContentSummary(RongContext.getInstance(), content);
        }
        // With no provider, a TextMessage shows its own text, and null content or any other type
        // gives an empty string.
        return content instanceof TextMessage ? ((TextMessage) content).getContent() : "";
    }

    private static SessionType sessionType(ConversationType type) {
        // Any type outside the three listed maps to Invalid.
        switch (type) {
            case PRIVATE:
                return SessionType.Sole;
            case GROUP:
                return SessionType.Group;
            case SYSTEM:
                return SessionType.System;
            default:
                return SessionType.Invalid;
        }
    }

    public static ConversationType conversationType(SessionType type) {
        // The reverse of sessionType. Invalid or any other value becomes NONE, and Group maps to
        // GROUP and back to Group.
        switch (type) {
            case Sole:
                return ConversationType.PRIVATE;
            case Group:
                return ConversationType.GROUP;
            case System:
                return ConversationType.SYSTEM;
            default:
                return ConversationType.NONE;
        }
    }

    public void removeConversation(SessionType type, String targetId) {
        // A null callback means the outcome is not reported.
        RongIMClient.getInstance().removeConversation(conversationType(type), targetId, null);
    }

    public void setTop(SessionType type, String targetId, boolean top) {
        // Pins or unpins the conversation. The outcome is not reported.
        RongIMClient.getInstance().setConversationToTop(conversationType(type), targetId, top, null);
    }

    public void isNotificationDisabled(SessionType type, String targetId, final ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(conversationType(type), targetId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        // True only for DO_NOT_DISTURB. Every other status counts as notifications
                        // on.
                        callback.onSuccess(status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // Errors pass on the error code's ordinal and its name.
                        callback.onError(e.ordinal(), e.name());
                    }
                });
    }

    public void setNotificationDisabled(SessionType type, String targetId, boolean disabled) {
        // true maps to DO_NOT_DISTURB and false to NOTIFY. The outcome is not reported.
        RongIMClient.getInstance().setConversationNotificationStatus(conversationType(type), targetId,
                disabled ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                        : Conversation.ConversationNotificationStatus.NOTIFY, null);
    }
}
