/*
 * Holds the API host as mutable process-wide state in one eager singleton. It also rewrites URLs
 * toward a server named by a system property, which is read on every url() call.
 */
package com.android.library.tools.domain.base;

/**
 * The hosts the app talks to. The system property "kk.server" (e.g. http://127.0.0.1:8080), when
 * set, sends every URL passed through url() there, the original host becoming the first path
 * segment (http://a.example/x -> http://127.0.0.1:8080/a.example/x); unset, the code's own hosts
 * stay.
 */
public class DomainConfig {
    public static final String SERVER_PROPERTY = "kk.server";
    private static final DomainConfig instance = new DomainConfig();
    private String apiHost;

    public static DomainConfig getInstance() {
        return instance;
    }

    /** The URL moved onto the configured server, if any. */
    public static String url(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        return server + "/" + url.substring(url.indexOf("://") + 3);
    }

    /**
     * Rewrites the given array in place and returns that same array, not a copy.
     */
    public static String[] urls(String... urls) {
        for (int i = 0; i < urls.length; i++) {
            urls[i] = url(urls[i]);
        }
        return urls;
    }

    public String getApiHost() {
        return apiHost;
    }

    public void setApiHost(String apiHost) {
        this.apiHost = apiHost;
    }
}
