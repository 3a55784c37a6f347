/*
 * Pairs one Game with one Part; both are non-null and required at construction.
 */
package com.misavan.android.lib.game.h5.bean

data class GameDetailPart(
    val game: Game,
    val part: Part
)
