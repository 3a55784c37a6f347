/*
 * Immutable id and name pair; two instances are equal when both fields match.
 */
package com.misavan.android.lib.game.h5.bean

data class Tag(
    val id: Int,
    val name: String
)
