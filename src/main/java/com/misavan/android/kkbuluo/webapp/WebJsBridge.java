/*
 * Exposes three methods to page JavaScript; the two permission methods post EventBus events for
 * subscribers to handle, and testLog writes the message to the debug log.
 */
package com.misavan.android.kkbuluo.webapp;

import android.webkit.JavascriptInterface;

import com.misavan.android.kkbuluo.webapp.event.WebCheckPermissionEvent;
import com.misavan.android.kkbuluo.webapp.event.WebPermissionRequestEvent;

import app.ui.util.UiExtensions;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class WebJsBridge {
    @JavascriptInterface
    public final void checkPermission() {
        EventBus.getDefault().post(new WebCheckPermissionEvent("user"));
    }

    @JavascriptInterface
    public final void requestPermission() {
        EventBus.getDefault().post(new WebPermissionRequestEvent("", null, 2, null));
    }

    @JavascriptInterface
    public final void testLog(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // The prefix marks the line as coming from page script in the debug output.
        UiExtensions.logDebug(this, "JS调用Log:" + msg);
    }
}
