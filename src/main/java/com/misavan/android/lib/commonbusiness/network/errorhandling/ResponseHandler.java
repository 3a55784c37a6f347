package com.misavan.android.lib.commonbusiness.network.errorhandling;

import com.android.library.net.callback.BaseRequest;

import org.json.JSONObject;

/**
 * Turns a server failure into the {name, message} object the screens read: a failure that nests
 * it under "error" is unwrapped.
 */
public class ResponseHandler {
    public JSONObject handleFailure(BaseRequest request, JSONObject json) {
        JSONObject error = json.optJSONObject("error");
        return error != null && error.has("name") ? error : json;
    }
}
