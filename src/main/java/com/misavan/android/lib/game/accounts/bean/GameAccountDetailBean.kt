/*
 * Pairs a game's icon and name with its list of accounts.
 */
package com.misavan.android.lib.game.accounts.bean

data class GameAccountDetailBean(
        val game_icon: String,
        val game_name: String,
        val lists: List<AccountSimple>
)
