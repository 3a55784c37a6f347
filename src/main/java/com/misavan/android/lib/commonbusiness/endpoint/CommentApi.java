/*
 * Maps each comment request kind to an Endpoint name and path. All four constants use the same
 * path and differ only by name.
 */
package com.misavan.android.lib.commonbusiness.endpoint;

import com.android.library.net.http.api.Endpoint;

public enum CommentApi implements Endpoint {

    /**
     * Each constant's name string matches the constant's own name.
     */
    COMMENT_QUERY("COMMENT_QUERY", "/client/service.json"),
    COMMENT_REPLY_QUERY("COMMENT_REPLY_QUERY", "/client/service.json"),
    COMMENT_QUERY_BY_COMMENT_ID("COMMENT_QUERY_BY_COMMENT_ID", "/client/service.json"),
    COMMENT_CREATE("COMMENT_CREATE", "/client/service.json");


    private String name;

    private String url;

    CommentApi(String name, String url) {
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
