/*
 * Lists the game and part info endpoints; each constant pairs a request name with a path, and
 * getName and getUrl return them.
 */
package app.subject.query;

import com.android.library.net.http.api.Endpoint;

public enum GameInfoApi implements Endpoint {
    //游戏分区信息
    GAME_PART_INFO_BY_IDS("GAME_PART_INFO_BY_IDS", "/fangzhou/home/game_part_info_by_ids"),

    PART_INFO_BY_IDS("PART_INFO_BY_IDS", "/fangzhou/home/part_info_by_ids"),

    GAME_INFO_BY_IDS("GAME_INFO_BY_IDS", "/fangzhou/home/game_info_by_ids");

    /**
     * For every entry here the name string is spelled like the constant itself.
     */
    private String name;
    private String url;

    GameInfoApi(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
