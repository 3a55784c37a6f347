/*
 * Holds the server endpoints as Endpoint constants for the networking library, each pairing a
 * logical name with a relative URL path.
 */
package com.misavan.android.kkbuluo.api;

import com.android.library.net.http.api.Endpoint;

public enum  ApiEndpoint implements Endpoint {
    /**
     * The name string matches the constant's own name, and the path carries no host part.
     */
    GROUP_CHAT_CREATE("GROUP_CHAT_CREATE","/client/service.json");

    private String name;
    private String url;

    private ApiEndpoint(String name, String url) {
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
