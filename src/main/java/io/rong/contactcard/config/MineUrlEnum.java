/*
 * Endpoint constants for the user's own profile, notices, identity and guild operations. Each
 * constant stores a name equal to its identifier and the shared path "/client/service.json". Code
 * that calls getName and getUrl can only tell these constants apart by name.
 */
package io.rong.contactcard.config;

import com.android.library.net.http.api.Endpoint;

public enum MineUrlEnum implements Endpoint {
    /**
     * Every constant here uses the same path, so a wrong name string would hit the same URL but a
     * different operation.
     */
    USER_HOME_INDEX("USER_HOME_INDEX", "/client/service.json"),

    //用户-个人资料
    USER_LOGO_MODIFY("USER_LOGO_MODIFY", "/client/service.json"),
    USER_LOGO_EDIT("USER_LOGO_EDIT", "/client/service.json"),
    MY_USER_INFO_QUERY("MY_USER_INFO_QUERY", "/client/service.json"),
    USER_INFO_MODIFY("USER_INFO_MODIFY", "/client/service.json"),

    //官方通知
    CMS_INFO_CONTENT_QUERY("CMS_INFO_CONTENT_QUERY","/client/service.json"),

    USER_SIMPLE_INFO_QUERY("USER_SIMPLE_INFO_QUERY","/client/service.json"),

    //用户-实名认证
    USER_REALNAME_AUTHENTICATION_QUERY("USER_REALNAME_AUTHENTICATION_QUERY","/client/service.json"),

    //用户-身份查询
    USER_IDENTITY_CONSULT("USER_IDENTITY_CONSULT","/client/service.json"),

    //用户-我的公会号
    GUILD_SIMPLE_INFO_QUERY("GUILD_SIMPLE_INFO_QUERY","/client/service.json"),
    GUILD_GROUP_MENU_QUERY("GUILD_GROUP_MENU_QUERY","/client/service.json"),

    MY_APPLICATION_QUERY("MY_APPLICATION_QUERY","/client/service.json"),
    /**
     * Closes the constant list; new constants go above this line, each ending with a comma.
     */
    ;


    private String name;
    private String url;

    MineUrlEnum(String name, String url) {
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
