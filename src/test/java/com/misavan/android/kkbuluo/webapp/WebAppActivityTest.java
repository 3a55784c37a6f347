/*
 * Drives a mini app's web page through its more menu and through the script bridge its web view
 * exposes. The test first collects the app and sees the menu turn its collect entry into a remove
 * entry. Then, via the bridge, it asks for permission twice, refusing once and granting once.
 * Finally it checks that a later permission check reports the same grant again. Results reach the
 * page only as javascript the activity evaluates, so every assertion reads the web view's last
 * evaluated script.
 */
package com.misavan.android.kkbuluo.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.library.tools.domain.base.DomainConfig;
import com.custom.lib.login.SignInTestBase;
import com.misavan.android.kkbuluo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class WebAppActivityTest extends SignInTestBase {

    @Test
    public void aMiniAppIsCollectedFromItsMenuThenRefusedThenGrantedItsPermission() {
        signedIn("13900000031", "pw");
        String url = DomainConfig.url("https://m.webapp-host.example/apps/app1");
        WebAppActivity app = open(WebAppActivity.class, new Intent().putExtra("web_url", url).putExtra("app_id", "app1"));
        // The title comes from the app's detail, so waiting for it means the detail request has
        // finished before the menu is used.
        await(() -> "签到助手".equals(((TextView) app.findViewById(R.id.web_title)).getText().toString()));
        ShadowWebView page = shadowOf((WebView) app.findViewById(R.id.web_view));
        assertEquals(url, page.getLastLoadedUrl());
        // The bridge is the object registered under "kkApp", the same one the page's script would
        // call.
        WebJsBridge bridge = (WebJsBridge) page.getJavascriptInterface("kkApp");
        // collected first: the permission checks below fetch the app's detail again
        app.findViewById(R.id.btn_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.web_collect_app).performClick();
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        app.findViewById(R.id.btn_more).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.web_remove_app).isShown());

        bridge.requestPermission();
        // The permission prompt is a dialog; the reference is kept so the second request can be
        // answered through the same object.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_cancel).performClick();
        // The refusal's javascript is posted to the main looper, so it is idled before reading the
        // last evaluated script.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:callPermissionFalse()", page.getLastEvaluatedJavascript());

        bridge.requestPermission();
        // Allow is clicked on the dialog captured during the first request.
        ask.findViewById(R.id.dialog_allow).performClick();
        await(() -> page.getLastEvaluatedJavascript().startsWith("javascript:callPermissionSuccess(\""));
        String granted = page.getLastEvaluatedJavascript();
        bridge.checkPermission();
        // Reference comparison is deliberate: the repeated result has equal contents, so equals
        // would be true at once. Only a newly built string shows that checkPermission has actually
        // answered.
        await(() -> page.getLastEvaluatedJavascript() != granted); // a new call, with the same code
        assertEquals(granted, page.getLastEvaluatedJavascript());
    }
}
