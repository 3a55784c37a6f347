/*
 * Holds a status message paired with a name.
 */
package com.misavan.android.kkbuluo.chat.ui.discussion.bean

data class Status(
    val message: String,
    val name: String
)
