package com.misavan.android.lib.commonbusiness.network.errorhandling;

import com.android.library.net.callback.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a server failure into the {name, message} object the screens read: a failure that nests
 * it under "error" is unwrapped, and keeps a copy under "error" as JsonResponseHandler's failures do.
 */
public class ResponseHandler {
    public JSONObject handleFailure(BaseRequest request, JSONObject json) {
        JSONObject error = json.optJSONObject("error");
        // Returned unchanged when there is no error object or it has no name, as with a plain
        // {name, message} failure.
        if (error == null || !error.has("name")) {
            return json;
        }
        try {
            // put returns the same object, so the copy is added to the inner error itself. Copying
            // through toString first keeps the object from containing itself.
            return error.put("error", new JSONObject(error.toString()));
        } catch (JSONException e) {
            return error;
        }
    }
}
