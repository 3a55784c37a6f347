/*
 * Holds one groupId read from a response; it has no setter.
 */
package com.misavan.android.kkbuluo.chat.ui.friend.bean;

/**
 * The id of a group just created.
 */
public class GetGroupChatIdBean {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
