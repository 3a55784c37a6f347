/*
 * Builds portal H5 URLs and reads query values from them. appendCommonParams adds the login token
 * plus the version, app id, key and platform values. appendBasicParams adds the same set without
 * the token. getUrlByType builds a category URL and passes it through appendCommonParams.
 */
package com.misavan.android.lib.commonbusiness.h5;

import com.android.library.tools.domain.base.DomainConfig;
import com.misavan.android.lib.commonbusiness.login.LoginManager;
import com.misavan.android.lib.commonbusiness.network.errorhandling.SignConfig;

/**
 * h5地址管理
 */
public class H5UrlHelper {

    /**
     * 根据类型获取游戏列表
     */
    public static String getUrlByType( final String type) {
        String url = DomainConfig.url("https://m.portal.example/site/recommend-by-category/") + type;
        url = appendCommonParams(url);
        return url;
    }

    /**
     * 获取指定参数的值
     */
    public static String getValueByName(String url, String field) {
        // With no '?', indexOf gives -1, so the whole string is scanned. For "x?gameId=5&partId=7"
        // and the field "gameId", the result is "5". Values come back undecoded, the first match
        // wins, and a missing field gives "".
        String param = url.substring(url.indexOf("?") + 1);
        String[] params = param.split("&");
        for (String s : params) {
            if (s.startsWith(field + "=")) {
                return s.substring(field.length() + 1);
            }
        }

        return "";
    }

    /**
     * 添加token参数，平台参数
     */
    public static String appendCommonParams(String url) {
        // Uses '&' when the URL already has a query, so "a?b=1" becomes "a?b=1&token=..." and "a"
        // becomes "a?token=...".
        String splitChar = url.contains("?") ? "&" : "?";

        url += (splitChar + "token=" + LoginManager.getInstance().getToken() + "&v=" + SignConfig.getInstance().getVersion() + "&p=a&a=" + SignConfig.getInstance().getAppId() + "&k=" + SignConfig.getInstance().getKey() + "&platform=android");

        return url;
    }


    /**
     * 添加基础参数
     */
    public static String appendBasicParams(String url) {
        String splitChar = url.contains("?") ? "&" : "?";

        url += (splitChar + "v=" + SignConfig.getInstance().getVersion() + "&p=a&a=" + SignConfig.getInstance().getAppId() + "&k=" + SignConfig.getInstance().getKey() + "&platform=android");

        return url;
    }

}
