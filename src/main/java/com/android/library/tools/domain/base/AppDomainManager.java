/*
 * Gives web content the API host as its base URL, reading DomainConfig on every call.
 */
package com.android.library.tools.domain.base;

/**
 * The base URL that web content of the app resolves against: the API host in use.
 */
public class AppDomainManager {
    private static final AppDomainManager instance = new AppDomainManager();

    public static AppDomainManager getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        // Returns null until DomainConfig.setApiHost has been called; later changes to the host
        // show on the next call.
        return DomainConfig.getInstance().getApiHost();
    }
}
