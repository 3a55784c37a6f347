/*
 * Opens the game detail screen for the game id in the supplied bean each time the attached view is
 * clicked.
 */
package com.misavan.android.kkbuluo.chat.ui.discussion

import android.view.View
import com.misavan.android.lib.commonbusiness.gamenav.GameNavigatorKt.openGameDetail
import com.misavan.android.lib.game.weibo.bean.GameInfoBean

class GameInfoClickListener(val bean: GameInfoBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        val gameId = bean.gameId
        openGameDetail(gameId)
    }

}
