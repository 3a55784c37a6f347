/*
 * Holds a list of Group values; equality and hashing follow the list contents.
 */
package com.misavan.android.lib.game.h5.bean

data class GameGroupSimple(val groups: List<Group>)
