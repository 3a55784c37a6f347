package com.misavan.android.lib.commonbusiness.gamenav;

/**
 * 游戏导航
 */
public final class GameNavigatorKt {

    public static final void openGameDetail(String gameId) {
        c.c.a.a.d.a_2 builder = c.c.a.a.e.a_2.b().a("/game_lib/GameDetailActivity");
        builder.a("gameId", gameId);
        builder.s();
    }

    public static final void openGameDetail(String gameId, String partId) {
        c.c.a.a.d.a_2 builder = c.c.a.a.e.a_2.b().a("/game_lib/GameDetailActivity");
        builder.a("gameId", gameId);
        builder.a("keyPartId", partId);
        builder.s();
    }
}
