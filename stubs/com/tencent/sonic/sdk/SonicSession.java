// Stands in for VasSonic's SonicSession (com.tencent.sonic.sdk, not served here): once its client
// is ready it loads the page through the client; nothing is served from a cache.
package com.tencent.sonic.sdk;

public class SonicSession {
    final String url;
    private SonicSessionClient client;
    private boolean destroyed;

    SonicSession(String url, SonicSessionConfig config) {
        this.url = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (this.client != null) return false;
        this.client = client;
        client.session = this;
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    void onClientReady() {
        if (!destroyed) client.loadUrl(url, null);
    }

    public void destroy() {
        destroyed = true;
        if (client != null) client.session = null;
    }
}
