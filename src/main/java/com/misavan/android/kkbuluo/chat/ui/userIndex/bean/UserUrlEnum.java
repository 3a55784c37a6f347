/*
 * Endpoints for the user, guild and group home pages, and for applying to join a group. All four
 * share one path, so the name returned by getName is the only thing that sets them apart. For the
 * same reason, a new constant needs a distinct name.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex.bean;

import com.android.library.net.http.api.Endpoint;

/**
 * The home page operations: user, guild and group pages, and the request to join a group.
 */
public enum UserUrlEnum implements Endpoint {
    USER_HOME_INDEX("USER_HOME_INDEX", "/client/service.json"),
    GUILD_HOME_QUERY("GUILD_HOME_QUERY", "/client/service.json"),
    GROUP_CHAT_HOME_QUERY("GROUP_CHAT_HOME_QUERY", "/client/service.json"),
    USER_APPLY_JOIN_GROUP("USER_APPLY_JOIN_GROUP", "/client/service.json"),
    ;

    private final String name;
    private final String url;

    UserUrlEnum(String name, String url) {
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
