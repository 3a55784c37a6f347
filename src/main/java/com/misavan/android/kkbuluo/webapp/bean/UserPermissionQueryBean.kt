/*
 * Immutable holder for an authorization flag, its intro text and a code.
 */
package com.misavan.android.kkbuluo.webapp.bean

data class UserPermissionQueryBean(val authorize: Boolean, val authorizeIntro: String, val code: String)
