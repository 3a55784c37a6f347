/*
 * Shows a game's notice page in an X5 web view. The game id comes from the fragment arguments set
 * by Companion.newInstance and is read lazily, once. initView wires up the web view and its script
 * bridge and then requests the game detail; onSuccess loads the detail's url with the game id and
 * common parameters appended. Views are looked up through a per-fragment id cache that
 * onDestroyView clears.
 */
package com.misavan.android.lib.game.h5;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import app.game.login.GameApiEndpoint;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import app.ui.util.UiExtensions;

import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.lib.commonbusiness.h5.H5UrlHelper;
import com.misavan.android.lib.commonbusiness.viewutil.BusinessHelperKt;
import com.misavan.android.lib.game.h5.bean.GameDetailSdk;
import com.misavan.android.lib.kt_commonbusiness.base.BaseFragment;
import com.misavan.android.lib.webview.view.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class GameNoticeFragment extends BaseFragment {
    /**
     * The reflection reference to the gameId property, built once in the static block.
     */
    static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Maps view ids to views found in the current view; it is created on the first lookup.
     */
    private HashMap cachedViews;
    private final Lazy gameIdDelegate;

    public GameNoticeFragment() {
        // Computed on the first getGameId call and then kept: the "gameId" argument, or "" when
        // the arguments or that key are absent.
        Lazy gameIdLazy = LazyKt.lazy(new Function0<String>() {
            @Override
            public String invoke() {
                Bundle arguments = GameNoticeFragment.this.getArguments();
                if (arguments != null) {
                    String gameId = arguments.getString("gameId");
                    if (gameId != null) {
                        return gameId;
                    }
                }
                return "";
            }
        });
        this.gameIdDelegate = gameIdLazy;
    }

    private final String getGameId() {
        Lazy delegate = this.gameIdDelegate;
        KProperty property = delegatedProperties[0];
        return (String)delegate.getValue();
    }

    private final void requestGameDetail() {
        // The answer, parsed into GameDetailSdk, comes back through onSuccess.
        HttpRequest request = new HttpRequest(GameApiEndpoint.GAME_DETAIL_SDK, true, 3);
        request.setType(GameDetailSdk.class);
        request.addField("gameId", this.getGameId());
        this.getMHttpHelper().execute(request);
    }

    private final void setupWebView() {
        // bridge exposed to page scripts as "control"
        ((X5WebView)this._$_findCachedViewById(ViewIds.game_web_view)).addJavascriptInterface(new Object() {
            // Page scripts can call control.openNewPage(url) to open another H5 page and
            // control.showToast(text) to show a toast; only methods marked @JavascriptInterface
            // are reachable.
            @JavascriptInterface
            public final void openNewPage(String value) {
                // A null value from the page throws here instead of reaching jumpToH5.
                Intrinsics.checkParameterIsNotNull(value, "value");
                BusinessHelperKt.jumpToH5(value);
            }

            @JavascriptInterface
            public final void showToast(String str) {
                Intrinsics.checkParameterIsNotNull(str, "str");
                UiExtensions.showToast(GameNoticeFragment.this, (CharSequence)str);
            }
        }, "control");
        X5WebView webView = (X5WebView)this._$_findCachedViewById(ViewIds.game_web_view);
        Intrinsics.checkExpressionValueIsNotNull(webView, "game_web_view");
        webView.setWebViewClient((WebViewClient)(new WebViewClient()));
        webView = (X5WebView)this._$_findCachedViewById(ViewIds.game_web_view);
        Intrinsics.checkExpressionValueIsNotNull(webView, "game_web_view");
        webView.setWebChromeClient((WebChromeClient)(new WebChromeClient()));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // A cached null counts as a miss, so an id that was not found earlier is searched again.
        View current = (View)this.cachedViews.get(id);
        View view = current;
        if (current == null) {
            // Before the view is created, or after it is destroyed, there is nothing to search,
            // and null is returned without caching.
            current = this.getView();
            if (current == null) {
                return null;
            }

            view = current.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.tab_game_home;
    }

    @Override
    protected void initView() {
        // The bridge and clients are in place before the request, whose answer loads the page.
        this.setupWebView();
        this.requestGameDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view, so they must not be returned once the
        // view is made again.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // Other requests or result types arriving through this callback are ignored. The page
        // loaded is the detail url plus "?gameId=" and the id, passed through appendCommonParams;
        // e.g. url U and id 42 give U?gameId=42 plus the common parameters.
        if (request.getEndpoint() == GameApiEndpoint.GAME_DETAIL_SDK && result instanceof GameDetailSdk) {
            GameDetailSdk detail = (GameDetailSdk)result;
            UiExtensions.logDebug(this, "公告url=" + H5UrlHelper.appendCommonParams(detail.getUrl()));
            ((X5WebView)this._$_findCachedViewById(ViewIds.game_web_view)).loadUrl(H5UrlHelper.appendCommonParams(detail.getUrl() + "?gameId=" + this.getGameId()));
        }
    }

    static {
        PropertyReference1Impl gameIdProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameNoticeFragment.class), "gameId", "getGameId()Ljava/lang/String;");
        Reflection.property1(gameIdProperty);
        KProperty[] properties = new KProperty[]{gameIdProperty};
        delegatedProperties = properties;
        Companion = new Companion((DefaultConstructorMarker)null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts gameId into the arguments, where the lazy gameId reads it; a fragment made without
         * this method gets "" as its id.
         */
        public final GameNoticeFragment newInstance(String gameId) {
            Intrinsics.checkParameterIsNotNull(gameId, "gameId");
            GameNoticeFragment fragment = new GameNoticeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", gameId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
