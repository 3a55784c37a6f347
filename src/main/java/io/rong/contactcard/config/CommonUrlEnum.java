/*
 * Each constant names its operation by its own identifier and pairs it with the shared URL.
 * Endpoint callers read these through getName and getUrl.
 */
package io.rong.contactcard.config;

import com.android.library.net.http.api.Endpoint;

/**
 * Operations shared by the chat screens; all go to "/client/service.json".
 */
public enum CommonUrlEnum implements Endpoint {
    MY_GROUP_QUERY("MY_GROUP_QUERY", "/client/service.json"),
    ;

    private String name;
    private String url;

    CommonUrlEnum(String name, String url) {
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
