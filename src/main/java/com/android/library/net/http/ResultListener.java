/*
 * Receives either the parsed result or the server's error object for a request. Both methods may
 * throw, which leaves exception handling to whatever calls them.
 */
package com.android.library.net.http;

import com.android.library.net.callback.BaseRequest;

import org.json.JSONObject;

/**
 * Receives the parsed result of a request, or the server's error object, on the main thread.
 */
public interface ResultListener<T> {
    void onSuccess(BaseRequest request, T result) throws Exception;

    /**
     * @param localError true when the request never got a server answer (network, HTTP or parse error)
     */
    void onFailed(BaseRequest request, JSONObject error, boolean localError) throws Exception;
}
