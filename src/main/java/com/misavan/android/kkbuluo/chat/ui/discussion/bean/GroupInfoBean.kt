/*
 * Pairs a group chat summary with an optional game, which defaults to null.
 */
package com.misavan.android.kkbuluo.chat.ui.discussion.bean

import com.misavan.android.lib.game.weibo.bean.GameInfoBean

data class GroupInfoBean(
    val groupChatSimple: GroupChatSimple,
    val game: GameInfoBean? = null)
