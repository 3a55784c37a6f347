/*
 * Enumerates four Weixin login request types as Endpoint values. All four share the URL
 * "/client/service.json", so only the name string returned by getName tells the requests apart.
 */
package app.account;

import com.android.library.net.http.api.Endpoint;

public enum WeixinLogin implements Endpoint {

    WEIXIN_LOGIN("WEIXIN_LOGIN", "/client/service.json"),
    WEIXIN_LOGIN_CELL_BIND_SEND_SMS_ACK("WEIXIN_LOGIN_CELL_BIND_SEND_SMS_ACK", "/client/service.json"),
    WEIXIN_LOGIN_CELL_BIND_VALIDATE_SMS_ACK("WEIXIN_LOGIN_CELL_BIND_VALIDATE_SMS_ACK", "/client/service.json"),
    WEIXIN_LOGIN_CELL_BIND("WEIXIN_LOGIN_CELL_BIND", "/client/service.json");

    private String name;

    private String url;

    /**
     * Each constant passes its own identifier as its name, so getName matches name().
     */
    private WeixinLogin(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getUrl() {
        return this.url;
    }
}
