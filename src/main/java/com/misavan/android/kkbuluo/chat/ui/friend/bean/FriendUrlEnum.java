/*
 * Request endpoints for uploading a temporary image and for looking a user up by phone number.
 * Both use the same path, so the name returned by getName is what tells the two operations apart.
 */
package com.misavan.android.kkbuluo.chat.ui.friend.bean;

import com.android.library.net.http.api.Endpoint;

/**
 * The operations of group creation and adding a friend: the picture upload, the user looked up by phone.
 */
public enum FriendUrlEnum implements Endpoint {
    IMAGE_TEMP_UPLOAD("IMAGE_TEMP_UPLOAD", "/client/service.json"),
    USER_QUERY_BY_CELL("USER_QUERY_BY_CELL", "/client/service.json"),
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
