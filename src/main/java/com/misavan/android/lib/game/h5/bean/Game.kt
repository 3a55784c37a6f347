/*
 * Immutable record for one game, with its tags held as a list of Tag values.
 */
package com.misavan.android.lib.game.h5.bean

data class Game(
    val icon: String,
    val id: Int,
    val name: String,
    val introduct: String,
    val size: String,
    val tag: List<Tag>,
    val turnout: Int
)
