/*
 * Sets up app-wide networking and a global activity handler. initHttpClient sets the API host from
 * apiUrls at currentUrlIndex and builds a JSON response handler with an HTTP logging interceptor
 * and AppRequestInterceptor. It also installs a request rewriter that prefixes each request's
 * endpoint with a base URL from apiUrls or hzApiUrls when no description is set. onCreate
 * registers LoginExpiredHandler as the global handler on AppActivityManager.
 */
package com.misavan.android.lib.commonbusiness;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.android.library.BaseApplication;
import com.android.library.View.Activity.AppActivityManager;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.interceptor.RequestInterceptor;
import com.android.library.tools.domain.base.DomainConfig;
import com.android.library.util.net.manager.HttpManager;
import com.android.library.util.net.manager.HttpResponseHandler;
import com.misavan.android.lib.commonbusiness.network.AppRequestInterceptor;
import com.misavan.android.lib.commonbusiness.network.JsonResponseHandler;
import com.misavan.android.lib.commonbusiness.network.lifecycle.LoginExpiredHandler;
import com.misavan.android.lib.commonbusiness.network.errorhandling.ResponseHandler;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class MyApplication extends BaseApplication {

    /**
     * currentUrlIndex selects the same position in apiUrls and hzApiUrls, so those tables must
     * stay aligned and have at least that many entries.
     */
    private static final String[] apiUrls = DomainConfig.urls("http://game-dev.example", "http://game.example", "http://game.example", "http://game-dev.example");
    protected static final String[] platformUrls = DomainConfig.urls("http://platform-dev.example", "http://platform.example", "http://platform.example", "http://platform-dev.example");
    protected static final String[] hzApiUrls = DomainConfig.urls("http://api-dev.example", "https://api.example", "https://api.example", "http://api-dev.example");

    /**
     * Index 0 picks the first entry of each table. It is read again each time a request is
     * intercepted, not only when the client is built.
     */
    protected int currentUrlIndex = 0;

    @Override
    protected void initHttpClient() {
        DomainConfig.getInstance().setApiHost(apiUrls[currentUrlIndex]);
        HttpResponseHandler httpResponseHandler = new JsonResponseHandler();
        Interceptor[] interceptors = new Interceptor[1];
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only when the app is debuggable; otherwise
        // logging is off.
        loggingInterceptor.setLevel((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        interceptors[0] = loggingInterceptor;
        httpResponseHandler.addInterceptors(interceptors);
        httpResponseHandler.setRequestInterceptor(new AppRequestInterceptor());
        HttpManager.getInstance().setResponseHandler(httpResponseHandler);
        HttpManager.getInstance().setInterceptors(new RequestInterceptor() {
            @Override
            public BaseRequest intercept(BaseRequest request) {
                // A request whose description is already set is left unchanged, so the base URL is
                // prepended at most once. The new description is the base URL followed by the
                // endpoint's URL.
                if (TextUtils.isEmpty(request.getDescription())) {
                    String baseUrl;
                    // Requests with order 3 use the hzApiUrls host; all others use apiUrls.
                    if (request.order == 3) {
                        baseUrl = hzApiUrls[currentUrlIndex];
                    } else {
                        baseUrl = apiUrls[currentUrlIndex];
                    }
                    request.setDescription(baseUrl + request.getEndpoint().getUrl());
                }

                return request;
            }
        }, new ResponseHandler());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered after super.onCreate has run the base application setup.
        AppActivityManager.getInstance().setGlobalHandler(new LoginExpiredHandler());
    }
}
