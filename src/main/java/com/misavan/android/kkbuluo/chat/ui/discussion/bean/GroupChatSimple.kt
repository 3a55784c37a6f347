/*
 * Immutable summary of one group chat, nesting its Creator and Status objects.
 */
package com.misavan.android.kkbuluo.chat.ui.discussion.bean

data class GroupChatSimple (
    val creator: Creator,
    val gmtNoticeModified: String,
    val groupCode: String,
    val groupId: String,
    val groupLogoUrl: String,
    val groupMembers: Int,
    val groupName: String,
    val groupNo: String,
    val notice: String = "",
    val memo: String,
    val status: Status,
    val `userJoined`: Boolean
)
