/*
 * Every operation shares one URL and is told apart only by its name, which equals the constant's
 * identifier. getName and getUrl return these for Endpoint users.
 */
package io.rong.contactcard.ui.contacts.bean;

import com.android.library.net.http.api.Endpoint;

/**
 * The contacts operations: friends, the new-friend count, friend requests and their audit.
 */
public enum ContactsEnum implements Endpoint {
    USER_FRIEND_QUERY("USER_FRIEND_QUERY", "/client/service.json"),
    USER_READ_RECORD_QUERY("USER_READ_RECORD_QUERY", "/client/service.json"),
    USER_APPLY_FRIEND_QUERY("USER_APPLY_FRIEND_QUERY", "/client/service.json"),
    AUDIT_FRIEND("AUDIT_FRIEND", "/client/service.json"),
    /**
     * The lone semicolon ends the constant list, so new constants go above it.
     */
    ;

    private String name;
    private String url;

    ContactsEnum(String name, String url) {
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
