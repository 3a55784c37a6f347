/*
 * Holds five non-null strings; the data class generates equals, hashCode, toString and copy.
 */
package com.misavan.android.lib.game.h5.bean

data class Kps(
    val buddy: String,
    val codrim: String,
    val hits: String,
    val technology: String,
    val wit: String
)
