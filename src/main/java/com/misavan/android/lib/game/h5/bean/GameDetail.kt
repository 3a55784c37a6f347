/*
 * Immutable detail record; part_lists is typed List<Any>, so its elements have no static element
 * type.
 */
package com.misavan.android.lib.game.h5.bean

data class GameDetail(
    val game_name: String,
    val gift_lists: String,
    val icon: String,
    val turnout: Int,
    val introduct: String,
    val part_lists: List<Any>,
    val pictures: List<String>,
    val size: String,
    val tag: List<Tag>
)
