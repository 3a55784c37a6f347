/*
 * Holds, in one eager singleton, the app-wide network settings that every WrapperHttpHelper reads
 * on each send. All fields stay null until set, and WrapperHttpHelper uses the response handler
 * without a null check, so setResponseHandler must be called before any request is sent.
 */
package com.android.library.util.net.manager;

import com.android.library.net.interceptor.RequestInterceptor;
import com.misavan.android.lib.commonbusiness.network.errorhandling.ResponseHandler;

/**
 * Holds what the app configured for every request: the transport, the request interceptor that
 * fills in the URL, and the handler for server failures.
 */
public class HttpManager {
    private static final HttpManager instance = new HttpManager();
    private HttpResponseHandler responseHandler;
    private RequestInterceptor requestInterceptor;
    private ResponseHandler errorHandler;

    public static HttpManager getInstance() {
        return instance;
    }

    public void setResponseHandler(HttpResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    public HttpResponseHandler getResponseHandler() {
        return responseHandler;
    }

    /**
     * Sets both together, so passing null for either removes it. A null interceptor leaves
     * requests as they are, and a null error handler passes failure JSON to the listener
     * unchanged.
     */
    public void setInterceptors(RequestInterceptor requestInterceptor, ResponseHandler errorHandler) {
        this.requestInterceptor = requestInterceptor;
        this.errorHandler = errorHandler;
    }

    public RequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    public ResponseHandler getErrorHandler() {
        return errorHandler;
    }
}
