/*
 * Lists the named actions a client request can target, each pairing an action name with the same
 * service path, so requests differ by name rather than by URL. InteractionPresenter matches
 * responses against these constants by identity.
 */
package com.misavan.android.lib.commonbusiness.social.interaction.action;

import com.android.library.net.http.api.Endpoint;

public enum InteractionActionType implements Endpoint {

    SUBJECT_CREATE_BEFORE_QUERY("SUBJECT_CREATE_BEFORE_QUERY", "/client/service.json"),
    SUBJECT_CREATE("SUBJECT_CREATE", "/client/service.json"),
    USER_FOLLOW_CREATE("USER_FOLLOW_CREATE", "/client/service.json"),
    USER_FANS_QUERY("USER_FANS_QUERY", "/client/service.json"),
    USER_FOLLOW_CANCEL("USER_FOLLOW_CANCEL", "/client/service.json"),
    IMAGE_TEMP_UPLOAD("IMAGE_TEMP_UPLOAD", "/client/service.json"),
    LIKE("LIKE", "/client/service.json"),
    CANCEL_LIKE("CANCEL_LIKE", "/client/service.json"),
    SUBJECT_DELETE("SUBJECT_DELETE", "/client/service.json"),
    COMMENT_DELETE("COMMENT_DELETE", "/client/service.json"),
    CREATE_COLLECT("CREATE_COLLECT", "/client/service.json"),
    CANCEL_COLLECT("CANCEL_COLLECT", "/client/service.json"),
    COMMENT_CREATE_BEFORE_QUERY("COMMENT_CREATE_BEFORE_QUERY", "/client/service.json"),
    ADD_FRIEND("ADD_FRIEND", "/client/service.json"),
    USER_LOGO_EDIT("USER_LOGO_EDIT", "/client/service.json");

    /**
     * Holds the name passed to the constructor, which for every constant equals its identifier
     * text; getName returns this field rather than Enum.name().
     */
    String name;
    /**
     * Every constant shares "/client/service.json", so getUrl alone cannot tell two actions apart.
     */
    String url;

    private InteractionActionType(String name, String url) {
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
