/*
 * Builds one OkHttpClient on demand from the configured interceptors and keeps it until the
 * interceptor setup changes. Subclasses implement request and get the client through getClient,
 * and cancel walks the same client's dispatcher to stop calls by tag. Both setters drop the cached
 * client, so the next getClient call rebuilds it with the new chain.
 */
package com.android.library.util.net.manager;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.response.HttpCallback;
import com.net.android.lib.base.BaseInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Owns the OkHttpClient and its interceptor chain; subclasses send a request and unwrap the answer.
 */
public abstract class HttpResponseHandler {
    /**
     * Kept in insertion order, duplicates included; these run after the request interceptor.
     */
    private final List<Interceptor> interceptors = new ArrayList<>();
    private BaseInterceptor requestInterceptor;
    private OkHttpClient client;

    public void addInterceptors(Interceptor[] list) {
        Collections.addAll(interceptors, list);
        client = null;
    }

    public void setRequestInterceptor(BaseInterceptor interceptor) {
        requestInterceptor = interceptor;
        client = null;
    }

    protected synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (requestInterceptor != null) {
                // Added first, so it runs ahead of the listed interceptors; the method reference
                // adapts proceed to OkHttp's Interceptor.
                builder.addInterceptor(requestInterceptor::proceed);
            }
            for (Interceptor i : interceptors) {
                builder.addInterceptor(i);
            }
            client = builder.build();
        }
        return client;
    }

    public abstract void request(BaseRequest request, HttpCallback callback, String requestTag);

    /** Cancels the queued and running calls sent under this tag. */
    public void cancel(String requestTag) {
        // The dispatcher returns lists that cannot be appended to, so the queued calls are copied
        // into a fresh list before the running ones are added. A call whose request tag is missing
        // or not equal to requestTag is left alone.
        List<Call> calls = new ArrayList<>(getClient().dispatcher().queuedCalls());
        calls.addAll(getClient().dispatcher().runningCalls());
        for (Call call : calls) {
            if (requestTag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
