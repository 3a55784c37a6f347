/*
 * Builds a full HTML page around an article's body and sets a WebView to show it at screen width.
 */
package com.misavan.android.lib.base.util.richtext;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows an article's HTML in a WebView: a page that fits the screen, images at most as wide as it.
 */
public class DetailsWebViewShowUtils {

    public static String buildHtml(Context context, String content) {
        // The viewport meta and the img rule keep wide images within the screen. A null content
        // gives an empty body.
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}body{margin:0;word-wrap:break-word}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
    }

    public static void setupWebView(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        // Wide viewport together with overview mode lays the page out to fit the view's width.
        // Scroll bars are hidden in both directions.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
