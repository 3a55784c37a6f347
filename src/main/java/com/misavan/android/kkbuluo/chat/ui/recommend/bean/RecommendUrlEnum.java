/*
 * Endpoint for querying registrations made through the user's recommendations. It uses the same
 * path as the other endpoints here, so its name is what selects the operation.
 */
package com.misavan.android.kkbuluo.chat.ui.recommend.bean;

import com.android.library.net.http.api.Endpoint;

/**
 * The recommendation operations: the users I invited.
 */
public enum RecommendUrlEnum implements Endpoint {
    RECOMMEND_REGISTER_QUERY("RECOMMEND_REGISTER_QUERY", "/client/service.json"),
    ;

    private final String name;
    private final String url;

    RecommendUrlEnum(String name, String url) {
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
