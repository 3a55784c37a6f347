/*
 * Names the sign-in account operations for the request helper. getName returns the constant's own
 * identifier, so renaming a constant changes the operation name the server receives.
 */
package app.account;

import com.android.library.net.http.api.Endpoint;

/**
 * The account operations of sign-in, sent by name to the service URL.
 */
public enum RequestType implements Endpoint {
    CLIENT_KEY_DOWNLOAD, AES_SERCRET_KEY_UPDATE, REGISTER, REGISTER_SEND_SMS_ACK,
    REGISTER_VALIDATE_SMS_ACK, QUICK_REGISTER, QUICK_REGISTER_LOGIN_NAME_AND_PWD_QUERY, USER_LOGIN,
    USER_LIST_QUERY, SELECT_USER_AUTH_LOGIN, USER_IDENTITY_COMPLETE, ONE_AUTH_LOGIN,
    ONE_AUTH_INFO_QUERY, ONE_AUTH_LOGIN_PASSWORD_SET_QUERY, ONE_AUTH_SET_LOGIN_PASSWORD,
    MODIFY_BIND_CELL_SEND_OLD_CELL_SMS_ACK, MODIFY_BIND_CELL_VALIDATE_OLD_CELL_SMS_ACK;

    /**
     * Every constant posts to the same path, so the name alone tells them apart.
     */
    @Override
    public String getName() {
        return name();
    }

    @Override
    public String getUrl() {
        return "/client/service.json";
    }
}
