/*
 * Immutable pair of message and name; equality compares both strings.
 */
package com.misavan.android.lib.game.h5.bean

data class Status(
    val message: String,
    val name: String
)
