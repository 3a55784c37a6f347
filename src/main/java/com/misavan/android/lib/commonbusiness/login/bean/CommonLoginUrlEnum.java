/*
 * Endpoints whose name is the constant's own name and whose path is the shared service path, so
 * adding a constant needs no constructor arguments.
 */
package com.misavan.android.lib.commonbusiness.login.bean;

import com.android.library.net.http.api.Endpoint;

/**
 * Operations of the signed-in session shared by the app's parts.
 */
public enum CommonLoginUrlEnum implements Endpoint {
    /** The chat token, 3DES-encrypted with the session's key. */
    RCLOUD_TLS_USER_TOKEN_GET;

    @Override
    public String getName() {
        return name();
    }

    @Override
    public String getUrl() {
        return "/client/service.json";
    }
}
