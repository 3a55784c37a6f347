package com.misavan.android.lib.commonbusiness.callback;

/**
 * Describes the request whose result a ResultListener receives.
 */
public class RequestInfo {
}
