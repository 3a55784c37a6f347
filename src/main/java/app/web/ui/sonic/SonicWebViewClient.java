/*
 * Sonic calls these methods to put a page on screen, and each one forwards to the X5WebView handed
 * to bindWebView. Binding must therefore come before notifyReady lets the session load. The header
 * variant goes through loadDataWithBaseUrl.
 */
package app.web.ui.sonic;

import android.os.Bundle;

import com.misavan.android.lib.webview.view.X5WebView;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.util.HashMap;

/**
 * Lets a Sonic session load its page into the fragment's X5 web view.
 */
public class SonicWebViewClient extends SonicSessionClient {
    private X5WebView webView;

    /**
     * Keeps one web view; later loads go to whichever view was bound last.
     */
    public void bindWebView(X5WebView webView) {
        this.webView = webView;
    }

    /** Tells the session the web view is ready, so it may start loading. */
    public void notifyReady() {
        clientReady();
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        webView.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers) {
        loadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
