/*
 * Not an OkHttp Interceptor itself: an interceptor calls proceed, which sends down the chain the
 * request that intercept rebuilds.
 */
package com.net.android.lib.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's headers to each outgoing call; subclasses add more in intercept.
 */
public abstract class BaseInterceptor {
    protected abstract String getBaseUrl();

    protected abstract String getAppName();

    protected Request intercept(Interceptor.Chain chain) {
        Request.Builder builder = chain.request().newBuilder().header("appName", getAppName());
        String baseUrl = getBaseUrl();
        // A null base URL leaves the header off, and header() replaces any value with the same
        // name.
        if (baseUrl != null) {
            builder.header("baseUrl", baseUrl);
        }
        return builder.build();
    }

    public final Response proceed(Interceptor.Chain chain) throws IOException {
        return chain.proceed(intercept(chain));
    }
}
