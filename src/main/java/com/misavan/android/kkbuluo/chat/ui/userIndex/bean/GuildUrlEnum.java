/*
 * Endpoint for querying a guild's groups. Like the other endpoints here it uses the shared service
 * path, and its name is what sets it apart.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex.bean;

import com.android.library.net.http.api.Endpoint;

/**
 * The guild operations: a guild's groups.
 */
public enum GuildUrlEnum implements Endpoint {
    GUILD_GROUP_QUERY("GUILD_GROUP_QUERY", "/client/service.json"),
    ;

    private final String name;
    private final String url;

    GuildUrlEnum(String name, String url) {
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
