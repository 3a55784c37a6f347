/*
 * Immutable group record: the member count is an Int, the state a Status, and the rest strings.
 */
package com.misavan.android.lib.game.h5.bean

data class Group(
    val groupId: String,
    val groupLogoUrl: String,
    val groupMembers: Int,
    val groupName: String,
    val groupNo: String,
    val memo: String,
    val ownerId: String,
    val status: Status
)
