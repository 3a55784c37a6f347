/*
 * initWebView registers this bridge on the wallet web view, and openNewPage hands whatever address
 * the page gives it to jumpToH5.
 */
package com.misavan.android.kkbuluo.mine;

import android.webkit.JavascriptInterface;

import com.misavan.android.lib.commonbusiness.viewutil.BusinessHelperKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposed to the wallet page's JavaScript as "control".
 */
public final class WebJsBridge {
    WebJsBridge() {
    }

    @JavascriptInterface
    public final void openNewPage(String value) {
        // A null value from the page throws before jumpToH5 is called.
        Intrinsics.checkParameterIsNotNull(value, "value");
        BusinessHelperKt.jumpToH5(value);
    }
}
