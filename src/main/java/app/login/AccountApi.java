/*
 * Account endpoints for the request helper. Each constant stores an explicit name and URL instead
 * of deriving them. Every name equals its constant's identifier and every URL is the same path, so
 * requests match RequestType's.
 */
package app.login;

import com.android.library.net.http.api.Endpoint;

/**
 * The sign-in and account operations that RequestType does not name. Like it, every constant posts
 * to the one service url, and the name alone tells the server which operation is meant.
 */
public enum AccountApi implements Endpoint {
    USER_CREATE("USER_CREATE", "/client/service.json"),
    CELL_LOGIN_SEND_SMS_ACK("CELL_LOGIN_SEND_SMS_ACK", "/client/service.json"),
    CELL_LOGIN("CELL_LOGIN", "/client/service.json"),
    FIND_PASSWORD_SEND_SMS_ACK("FIND_PASSWORD_SEND_SMS_ACK", "/client/service.json"),
    FIND_PASSWORD_VALIDATE_SMS_ACK("FIND_PASSWORD_VALIDATE_SMS_ACK", "/client/service.json"),
    FIND_PASSWORD_RESET("FIND_PASSWORD_RESET", "/client/service.json"),
    ONE_AUTH_MODIFY_LOGIN_PASSWORD("ONE_AUTH_MODIFY_LOGIN_PASSWORD", "/client/service.json"),
    BIND_CELL_SEND_SMS_ACK("BIND_CELL_SEND_SMS_ACK", "/client/service.json"),
    BIND_CELL("BIND_CELL", "/client/service.json"),
    MODIFY_BIND_CELL_SEND_NEW_CELL_SMS_ACK("MODIFY_BIND_CELL_SEND_NEW_CELL_SMS_ACK", "/client/service.json"),
    MODIFY_BIND_CELL("MODIFY_BIND_CELL", "/client/service.json"),
    PROTOCOL_QUERY("PROTOCOL_QUERY", "/client/service.json");

    /**
     * Stored as a literal separate from name(), so renaming a constant leaves the name the server
     * receives unchanged.
     */
    private final String name;
    /**
     * The same path for every constant, so only the name tells operations apart.
     */
    private final String url;

    AccountApi(String name, String url) {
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
