/*
 * Endpoint constants for group-chat operations. Each constant pairs a name identical to its own
 * identifier with the same service path. Requests therefore differ only by the name that getName
 * returns, while getUrl gives the same path for every constant.
 */
package io.rong.contactcard.config;

import com.android.library.net.http.api.Endpoint;

public enum GroupUrlEnum implements Endpoint {
    /**
     * To add an operation, add a constant whose first argument is the operation name and whose
     * second is the service path.
     */
    GROUP_CHAT_INFO_QUERY("GROUP_CHAT_INFO_QUERY", "/client/service.json"),
    GROUP_MEMBER_QUERY("GROUP_MEMBER_QUERY", "/client/service.json"),
    GROUP_USER_INVITE_JOIN("GROUP_USER_INVITE_JOIN", "/client/service.json"),
    GROUP_CHAT_BASE_MODIFY("GROUP_CHAT_BASE_MODIFY", "/client/service.json"),
    GROUP_USER_REMOVE("GROUP_USER_REMOVE", "/client/service.json"),
    GROUP_DISMISS("GROUP_DISMISS", "/client/service.json"),
    GROUP_USER_QUIT("GROUP_USER_QUIT", "/client/service.json"),
    GROUP_NOTICE_MODIFY("GROUP_NOTICE_MODIFY", "/client/service.json"),
    /**
     * This lone semicolon ends the constant list before the fields and constructor.
     */
    ;


    private String name;
    private String url;

    GroupUrlEnum(String name, String url) {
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
