/*
 * Sums up one game by id, name, icon and child_count.
 */
package com.misavan.android.lib.game.accounts.bean

data class GameSimple(
        val child_count: Int,
        val game_icon: String,
        val game_id: Int,
        val game_name: String
)
