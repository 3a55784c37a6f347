/*
 * Wraps a list of GameSimple game summaries in one bean.
 */
package com.misavan.android.lib.game.accounts.bean

data class GameAccountListBean(
        val list: List<GameSimple>
)
