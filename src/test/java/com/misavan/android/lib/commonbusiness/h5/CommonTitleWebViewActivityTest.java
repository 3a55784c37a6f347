/*
 * Exercises the "control" object a common titled web page registers, calling its methods by
 * reflection just as page script would. The static helpers call and page are shared with other
 * page tests. Together they turn an X5WebView into its Robolectric shadow and invoke a bridge
 * method by name. The test covers the load and its Referer header, then clipboard copy, toasts,
 * WeChat detection and the pay-end bus event. It also checks that openNewPage chooses between a
 * new web page, a tokenised same-site page and the game page, and that closePage finishes the
 * activity.
 */
package com.misavan.android.lib.commonbusiness.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.tools.domain.base.DomainConfig;
import com.custom.lib.login.SignInTestBase;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.lib.commonbusiness.network.errorhandling.SignConfig;
import com.misavan.android.lib.webview.view.X5WebView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** A page's bridge ("control") called as the page's script would call it. */
public class CommonTitleWebViewActivityTest extends SignInTestBase {

    /**
     * Runs before every test; other page tests in this class rely on sign config and routes
     * already being set up.
     */
    @Before
    public void startTheApp() {
        SignConfig.init(RuntimeEnvironment.getApplication());
        startRoutes();
    }

    /** Calls the method of the page's bridge object. */
    public static Object call(ShadowWebView page, String name, Object... args) throws Exception {
        Object bridge = page.getJavascriptInterface("control");
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                // Public methods of a non-public bridge class still need this before invoke can
                // reach them.
                method.setAccessible(true);
                return method.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    public static ShadowWebView page(X5WebView view) {
        // The X5WebView's inner view is cast to the platform WebView so Robolectric's WebView
        // shadow can be read.
        return shadowOf((android.webkit.WebView) view.getView());
    }

    @Test
    public void thePageBridgeClosesOpensCopiesToastsAndReportsLoginWeChatAndPay() throws Exception {
        String url = DomainConfig.url("https://m.portal.example/site/activity?id=7");
        CommonTitleWebViewActivity activity = open(CommonTitleWebViewActivity.class, new Intent().putExtra("web_url", url));
        ShadowWebView page = page(activity.findViewById(R.id.common_web_view));
        assertEquals(url, page.getLastLoadedUrl());
        // The page is loaded with a Referer header for the web app host, not for the page's own
        // host.
        assertEquals(DomainConfig.url("https://m.webapp-host.example/portal"), page.getLastAdditionalHttpHeaders().get("Referer"));

        // No user is signed in during this test, so the bridge reports false.
        assertEquals(false, call(page, "checkLoginState"));
        call(page, "copyTxt", "KK2026");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("KK2026", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Under Robolectric no WeChat client is installed, so the bridge returns false and toasts
        // its hint.
        assertEquals(false, call(page, "isInstallWx"));
        assertEquals("未检测到微信客户端,请安装后重试", ShadowToast.getTextOfLatestToast());
        call(page, "showToast", "页面提示");
        assertEquals("页面提示", ShadowToast.getTextOfLatestToast());
        call(page, "endPay");
        // endPay reports through the LiveDataBus channel "endPay", which may be delivered later,
        // so the value is polled.
        await(() -> Boolean.TRUE.equals(LiveDataBus.get().with("endPay", Boolean.class).getValue()));

        // Any earlier started activities are dropped so the next read returns only what
        // openNewPage starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        call(page, "openNewPage", "https://m.other.example/help");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonTitleWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.other.example/help", next.getStringExtra("web_url"));
        // For a URL on the page's own site the token is appended with "&" because the URL already
        // has a query.
        call(page, "openNewPage", url);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra("web_url").startsWith(url + "&token="));
        // A game URL is routed to the game detail activity, with its gameId passed as an extra,
        // instead of to another web page.
        call(page, "openNewPage", DomainConfig.url("https://m.portal.example/site/game?gameId=1"));
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.misavan.android.lib.game.h5.GameDetailActivity", game.getComponent().getClassName());
        assertEquals("1", game.getStringExtra("gameId"));

        assertFalse(activity.isFinishing());
        call(page, "closePage");
        assertTrue(activity.isFinishing());
    }
}
