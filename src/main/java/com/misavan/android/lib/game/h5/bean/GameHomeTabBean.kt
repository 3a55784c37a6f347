/*
 * Holds two nullable string lists; callers must handle null for each list separately.
 */
package com.misavan.android.lib.game.h5.bean

data class GameHomeTabBean(val tabCodes: List<String>?, val tabNames: List<String>?)
