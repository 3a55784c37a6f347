/*
 * Endpoint for the user-collect consult request. It has the same name-and-path shape and the same
 * path as CommentApi.
 */
package com.misavan.android.lib.commonbusiness.endpoint;

import com.android.library.net.http.api.Endpoint;

public enum ConsultApi implements Endpoint {

    CONSULT_USER_COLLECT("CONSULT_USER_COLLECT", "/client/service.json");

    private String name;

    private String url;

    ConsultApi(String name, String url) {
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
