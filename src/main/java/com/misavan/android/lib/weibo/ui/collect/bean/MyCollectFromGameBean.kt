/*
 * Holds one game entry for a collected-items list: its id, name, icon image URL and an integer
 * state; being a data class, equality and copying use all four fields.
 */
package com.misavan.android.lib.weibo.ui.collect.bean

data class MyCollectFromGameBean (
        var gameId: String ,
        var name: String ,//游戏名称
        var imageUrl: String , //游戏icon
        var state: Int
)
