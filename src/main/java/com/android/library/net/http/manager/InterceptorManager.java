/*
 * An eagerly created singleton holding a single RequestInterceptor. setInterceptor replaces any
 * earlier one, and getInterceptor returns null until one has been set.
 */
package com.android.library.net.http.manager;

import com.android.library.net.interceptor.RequestInterceptor;

/**
 * Holds the signing interceptor the session installs; every sender runs it before sending.
 */
public class InterceptorManager {
    private static final InterceptorManager instance = new InterceptorManager();
    private RequestInterceptor interceptor;

    public static InterceptorManager getInstance() {
        return instance;
    }

    public void setInterceptor(RequestInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public RequestInterceptor getInterceptor() {
        return interceptor;
    }
}
