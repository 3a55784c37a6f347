/*
 * Immutable value holding a login name, user id and logo URL.
 */
package com.misavan.android.kkbuluo.chat.ui.discussion.bean

data class Creator(
    val loginName: String,
    val userId: String,
    val userLogoUrl: String
)
