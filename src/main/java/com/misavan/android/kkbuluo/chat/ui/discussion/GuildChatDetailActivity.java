package com.misavan.android.kkbuluo.chat.ui.discussion;

/**
 * The settings of a chat with a guild account ("K_" id), a private chat to the chat SDK.
 */
public class GuildChatDetailActivity extends PrivateChatDetailActivity {
}
