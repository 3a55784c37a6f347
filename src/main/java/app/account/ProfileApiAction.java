/*
 * Profile operations for the request helper. getName returns the constant's own identifier, so the
 * constant name is the operation name, and all constants share one service path.
 */
package app.account;

import com.android.library.net.http.api.Endpoint;

/**
 * The profile operations, sent by name to the service URL.
 */
public enum ProfileApiAction implements Endpoint {
    USER_BASIC_INFO_MODIFY, POPULARIZATION_ACTIVITY_URL_CREATE;

    @Override
    public String getName() {
        return name();
    }

    @Override
    public String getUrl() {
        return "/client/service.json";
    }
}
