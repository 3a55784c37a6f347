/*
 * Takes a request and returns the request to send in its place.
 */
package com.android.library.net.interceptor;

import com.android.library.net.callback.BaseRequest;

/**
 * 请求拦截器接口
 * 
 */
public interface RequestInterceptor
{
	BaseRequest intercept(BaseRequest request);
}
