/*
 * Holds one account's creation time, money text and nickname.
 */
package com.misavan.android.lib.game.accounts.bean

data class AccountSimple(
        val create_time: Int,
        val money: String,
        val nick_name: String
)
