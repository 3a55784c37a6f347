/*
 * Sends one request through the shared HTTP client and relays its answer. The body comes from
 * request.build(), so whether it is a form or multipart is up to the request. The three outcomes
 * of AsyncHttpCallback map one-to-one onto the caller's callback.
 */
package com.android.library.kit.net.handler;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.response.HttpCallback;
import com.android.library.net.upload.AsyncHttpCallback;
import com.android.library.util.net.manager.HttpResponseHandler;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POSTs the request body to the request's description (its full URL) and hands the JSON answer
 * to the callback on the main thread.
 */
public class BaseJsonHandler extends HttpResponseHandler {

    @Override
    public void request(BaseRequest request, final HttpCallback callback, String requestTag) {
        RequestBody body = request.build();
        Request httpRequest = new Request.Builder().url(request.getDescription()).post(body)
                .tag(requestTag).build();
        // enqueue queues the call asynchronously, so this method returns before any callback runs.
        getClient().newCall(httpRequest).enqueue(new AsyncHttpCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                callback.onSuccess(json);
            }

            @Override
            public void onError(int code, Exception e) {
                callback.onError(code, e);
            }

            @Override
            public void onFailure(JSONObject json) {
                callback.onFailure(json);
            }
        });
    }
}
