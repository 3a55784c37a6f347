/*
 * Starts RongIM's conversation screen from a SessionType or a SessionInfo, and routes to a user's
 * page through ChatNavigator.
 */
package app.chat.session.conversation;

import android.content.Context;

import com.misavan.android.lib.commonbusiness.social.ChatNavigator;

import app.chat.session.ChatSessionManager;
import app.session.info.SessionInfo;
import app.session.info.SessionType;

import io.rong.imkit.RongIM;

/**
 * Opens a chat or a user's home page.
 */
public class ConversationOpener {

    public static void open(Context context, SessionType type, String targetId, String title) {
        // Converts the app's SessionType back into the library's ConversationType, so Invalid
        // becomes NONE.
        RongIM.getInstance().startConversation(context, ChatSessionManager.conversationType(type), targetId, title);
    }

    public static void open(Context context, SessionInfo session) {
        // Uses the session id as the target id and the session name as the title.
        open(context, session.getType(), session.getSessionId(), session.getName());
    }

    public static void openUserPage(Context context, String userId) {
        ChatNavigator.routeToChatPage(context, userId, "USER");
    }
}
