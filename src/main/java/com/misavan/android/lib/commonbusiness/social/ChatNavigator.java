/*
 * Opens chat-related screens. routeToChatPage maps a conversation type to an ARouter page and
 * passes the target id as the userId extra, while openChatByType opens the RongIM conversation
 * screen directly. openChat treats ids starting with K_ as GUILD_INDEX and strips the prefix.
 * openChatByType puts the prefix back for guild private chats.
 */
package com.misavan.android.lib.commonbusiness.social;

import android.content.Context;

import app.login.account.core.user.UserSession;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class ChatNavigator {

    public static void openSelfChat(Context context) {
        routeToChatPage(context, UserSession.getInstance().getUserId(), "USER");
    }

    public static void openChat(Context context, String targetId) {
        String type = "USER";
        // replace removes every K_ occurrence, not just the leading one: K_12 becomes 12, and
        // K_a_K_b becomes a_b.
        if (targetId.startsWith("K_")) {
            type = "GUILD_INDEX";
            targetId = targetId.replace("K_", "");
        }
        routeToChatPage(context, targetId, type);
    }

    /**
     * 会话界面 ：点击链接到对应页面
     *
     * @param type -- 会话type： USER 用户 ， TRIBE_CHANNEL 群
     *             targetId -- 会话的id ：userid / channelid
     *             title -- 标题 ：用户名（...） / 部落名（...）
     **/
    public static void openChatByType(Context context, String type, String targetId, String title) {
        // A switch on a null String throws NullPointerException, and a type that matches no case
        // label opens nothing.
        switch (type) {
            case "USER":
                startPrivateChat2(context, targetId, title);
                break;

            case " TRIBE_CHANNEL":
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
                break;

            case "GUILD_INDEX":
                RongIM.getInstance().startPrivateChat(context, "K_" + targetId, title);
                break;
        }
    }

    public static void routeToChatPage(Context context, String targetId, String type) {
        // A null id or type returns without navigating. An unrecognized type keeps pagePath as the
        // empty string, and that empty path is what build receives.
        if (targetId == null || type == null) {
            return;
        }
        String pagePath = "";
        switch (type) {
            case "USER":
                pagePath = "/app/home_pager_user";
                break;

            case " TRIBE_CHANNEL":/*用自己的HomePageGroupActivity打开部落*/
                pagePath = "/app/HomePageGroupActivity";
                break;

            case "GUILD_INDEX":
                pagePath = "/app/home_pager_guild";
                break;
        }

        com.alibaba.android.arouter.facade.Postcard routeRequest = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(pagePath);
        // Every page type receives the id under the same userId key, including guild and channel
        // ids.
        routeRequest.withString("userId", targetId);
        routeRequest.navigation(context);
    }

    public static void startPrivateChat2(Context context, String targetId, String title) {
        RongIM.getInstance().startPrivateChat(context, targetId, title);
    }
}
