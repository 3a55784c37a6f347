/*
 * Enumerates the server calls this package makes. Each constant pairs a name with a request path,
 * and the HTTP layer reads both through the Endpoint methods getName and getUrl.
 */
package app.game.login;

import com.android.library.net.http.api.Endpoint;

/**
 * description : 接口端点
 */

public enum GameApiEndpoint implements Endpoint {
    /**
     * Three constants share /client/service.json, so the path alone cannot tell them apart.
     * Identify an endpoint by its constant, which compares by identity.
     */
    GAME_GROUPS_QUERY("GAME_GROUPS_QUERY", "/client/service.json"),
    GAME_ACCOUNTS("GAME_ACCOUNTS", "/user/child/lists"),
    GAME_ACCOUNTS_DETAIL("GAME_ACCOUNTS_DETAIL", "/user/child/game_child_lists"), //多账详情
    GAME_INDEX_SHOW_TAB_QUERY("GAME_INDEX_SHOW_TAB_QUERY", "/client/service.json"),
    THRID_ROLE_LOGIN("THRID_ROLE_LOGIN", "/client/service.json"),
    GAME_DETAIL("GAME_DETAIL", "/game/game/game_details"),
    GAME_PART_DETAIL("GAME_PART_DETAIL", "/game/part/part_details"),
    GAME_DETAIL_SDK("GAME_DETAIL_SDK", "/user/app/get_sdk"),
    GAME_DOWN("GAME_DOWN", "/game/game/get_download_url");    //获取游戏下载地址
    private String name;
    private String url;

    GameApiEndpoint(String name, String url) {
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
