/*
 * The low-level callback an HTTP handler uses for one call. onPartialSuccess defaults to the
 * failure path, so implementers override it only to treat such envelopes differently.
 */
package com.android.library.net.http.response;

import org.json.JSONObject;

/**
 * Transport-level answer of one call: the unwrapped JSON, a server failure object, or an error.
 */
public interface HttpCallback {
    void onSuccess(JSONObject json);

    void onError(int code, Exception e);

    void onFailure(JSONObject json);

    /** A "response" envelope whose success flag is false carries the server's failure. */
    default void onPartialSuccess(JSONObject json) {
        onFailure(json);
    }
}
