package com.misavan.android.kkbuluo.chat.ui.friend.bean;

import com.android.library.net.http.api.Endpoint;

/**
 * The operations of group creation: the picture upload.
 */
public enum FriendUrlEnum implements Endpoint {
    IMAGE_TEMP_UPLOAD("IMAGE_TEMP_UPLOAD", "/client/service.json"),
    ;

    private final String name;
    private final String url;

    FriendUrlEnum(String name, String url) {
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
