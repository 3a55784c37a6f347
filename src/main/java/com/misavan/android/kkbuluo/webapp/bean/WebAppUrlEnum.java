/*
 * Endpoint constants for the web-app requests, exposed through Endpoint's getName and getUrl. Each
 * constant pairs a name with a path. All seven constants share the same path, so callers tell the
 * requests apart only by name.
 */
package com.misavan.android.kkbuluo.webapp.bean;

import com.android.library.net.http.api.Endpoint;

public enum WebAppUrlEnum implements Endpoint {

    USER_AUTHORIZE_QUERY("USER_AUTHORIZE_QUERY", "/client/service.json"),   //查询授权
    USER_AUTHORIZE("USER_AUTHORIZE", "/client/service.json"),   //授权
    APPLICATION_LIST_QUERY("APPLICATION_LIST_QUERY", "/client/service.json"),   //应用列表
    CREATE_COLLECT("CREATE_COLLECT", "/client/service.json"),   //收藏
    CANCEL_COLLECT("CANCEL_COLLECT", "/client/service.json"),   //取消收藏
    APPLICATION_DETAILS_QUERY("APPLICATION_DETAILS_QUERY", "/client/service.json"),   //获取应用
    APPLICATION_INFORMATION_QUERY("APPLICATION_INFORMATION_QUERY", "/client/service.json");   //应用资料


    /**
     * For every constant, this field holds the same text as the constant's own identifier, so
     * getName matches Enum.name().
     */
    private String name;
    private String url;

    WebAppUrlEnum(String name, String url) {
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
