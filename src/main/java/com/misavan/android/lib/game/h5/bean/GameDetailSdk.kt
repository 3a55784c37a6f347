/*
 * Wraps a single non-null url string; data class equality compares only that field.
 */
package com.misavan.android.lib.game.h5.bean

data class GameDetailSdk(
    val url: String
)
