/*
 * Opens the game detail screen through the ARouter path "/game_lib/GameDetailActivity", passing
 * the game id and, in the second form, a server part id under the key "keyPartId".
 */
package com.misavan.android.lib.commonbusiness.gamenav;

/**
 * 游戏导航
 */
public final class GameNavigatorKt {

    public static final void openGameDetail(String gameId) {
        com.alibaba.android.arouter.facade.Postcard builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/game_lib/GameDetailActivity");
        builder.withString("gameId", gameId);
        builder.navigation();
    }

    /**
     * jumpToH5 calls this form, and it passes an empty string here when the URL has no partId.
     */
    public static final void openGameDetail(String gameId, String partId) {
        com.alibaba.android.arouter.facade.Postcard builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/game_lib/GameDetailActivity");
        builder.withString("gameId", gameId);
        builder.withString("keyPartId", partId);
        builder.navigation();
    }
}
