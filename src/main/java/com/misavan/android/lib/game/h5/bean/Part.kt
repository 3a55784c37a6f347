/*
 * Immutable value holder with generated equals, hashCode, copy and toString, comparing all ten
 * fields.
 */
package com.misavan.android.lib.game.h5.bean

data class Part(
    val category: String,
    val id: Int,
    val is_quota: Int,
    val money: String,
    val name: String,
    val open_time: String,
    val scope: String,
    val scope_person: Int,
    val tag: List<Any>,
    val turnout: Int
)
