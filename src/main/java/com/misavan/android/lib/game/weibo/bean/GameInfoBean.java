/*
 * Holds one game's id, name, logo URL, online member count and tag name list. Access is through
 * plain getters and setters, with no checks and no defaults beyond Java's.
 */
package com.misavan.android.lib.game.weibo.bean;

import java.util.List;

public class GameInfoBean {
    private String gameId;
    private String gameLogoUrl;
    private String gameName;
    /**
     * Reads as 0 when never set, so 0 alone can't tell "no members" from "missing".
     */
    private int onlineMember;
    /**
     * Kept by reference and may be null.
     */
    private List<String> tagNames;

    public String getGameId() {
        return gameId;
    }

    public String getGameLogoUrl() {
        return gameLogoUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public int getOnlineMember() {
        return onlineMember;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameLogoUrl(String gameLogoUrl) {
        this.gameLogoUrl = gameLogoUrl;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setOnlineMember(int onlineMember) {
        this.onlineMember = onlineMember;
    }

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
    }
}
