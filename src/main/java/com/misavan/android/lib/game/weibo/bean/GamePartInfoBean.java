/*
 * Pairs a nested GameInfoBean with its own id, name, version and open-time strings. The class has
 * plain getters and setters and does no checks.
 */
package com.misavan.android.lib.game.weibo.bean;

public class GamePartInfoBean {
    /**
     * Stays null until setGame is called, so anyone calling getGame must handle null before
     * reading the game's fields.
     */
    private GameInfoBean game;
    private String openTime;
    private String partId;
    private String partName;
    private String partVersion;

    public GameInfoBean getGame() {
        return game;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getPartId() {
        return partId;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartVersion() {
        return partVersion;
    }

    public void setGame(GameInfoBean game) {
        this.game = game;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPartVersion(String partVersion) {
        this.partVersion = partVersion;
    }
}
