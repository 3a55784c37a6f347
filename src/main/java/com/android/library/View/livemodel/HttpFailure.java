/*
 * Bundles the three arguments of a failed-request callback into one immutable value, so a failure
 * can be passed on as a single object.
 */
package com.android.library.View.livemodel;

import com.android.library.net.callback.BaseRequest;

import org.json.JSONObject;

/**
 * A failed request with the error object and whether it failed locally.
 */
public class HttpFailure {
    public final BaseRequest request;
    public final JSONObject error;
    public final boolean localError;

    public HttpFailure(BaseRequest request, JSONObject error, boolean localError) {
        this.request = request;
        this.error = error;
        this.localError = localError;
    }
}
