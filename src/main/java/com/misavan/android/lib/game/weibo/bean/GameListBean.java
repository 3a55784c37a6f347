/*
 * Holds a list of games, each with an id, a name and a logo url. There are no setters, and each
 * field is null until it is filled.
 */
package com.misavan.android.lib.game.weibo.bean;

import java.util.List;

/**
 * The games answered for a list of game ids.
 */
public class GameListBean {
    private List<GameBean> list;

    public List<GameBean> getList() {
        return list;
    }

    public static class GameBean {
        private String gameId;
        private String gameName;
        private String logoUrl;

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
