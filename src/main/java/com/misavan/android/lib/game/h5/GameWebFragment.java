/*
 * Hosts an X5 web view that loads a page chosen by a URL type in the fragment arguments, and
 * exposes to that page a JavaScript bridge named "control". Companion.newInstance stores the type
 * under "url". On first use, the lazy url delegate reads it back and resolves it through
 * H5UrlHelper.getUrlByType. initView calls setupWebView, which installs the bridge, turns off
 * caching, keeps navigation to the page's own host inside the view and then starts loading. Views
 * found by id are kept in cachedViews until onDestroyView clears them.
 */
package com.misavan.android.lib.game.h5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.JavascriptInterface;

import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import app.ui.util.UiExtensions;
import app.ui.util.EmptyResult;
import app.ui.util.ValueResult;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.library.View.Activity.BaseActivity;
import com.misavan.android.lib.commonbusiness.h5.H5UrlHelper;
import com.misavan.android.lib.commonbusiness.viewutil.BusinessHelperKt;
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt;
import com.misavan.android.lib.kt_commonbusiness.base.BaseFragment;
import com.misavan.android.lib.webview.view.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public final class GameWebFragment extends BaseFragment {
    /**
     * Holds the property reference for url; getUrl reads entry 0.
     */
    static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Maps a view id to the View found for it; created on the first lookup and emptied in
     * onDestroyView.
     */
    private HashMap cachedViews;
    private final Lazy urlDelegate;

    public GameWebFragment() {
        // Runs once per fragment, on the first getUrl call, so the arguments must be set before
        // then. If the bundle or its "url" key is missing, the empty string is passed to
        // getUrlByType.
        Lazy urlLazy = LazyKt.lazy(new Function0<String>() {
            @Override
            public String invoke() {
                Bundle arguments = GameWebFragment.this.getArguments();
                String urlType;
                if (arguments == null || (urlType = arguments.getString("url")) == null) {
                    urlType = "";
                }
                return H5UrlHelper.getUrlByType(urlType);
            }
        });
        this.urlDelegate = urlLazy;
    }

    /**
     * Lets the bridge object below reach mActivity through the fragment.
     */
    public static final BaseActivity getBaseActivity(GameWebFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Returns the value resolved once by the lazy delegate, so setupWebView and the host check in
     * shouldOverrideUrlLoading compare against the same URL.
     */
    private final String getUrl() {
        Lazy delegate = this.urlDelegate;
        KProperty property = delegatedProperties[0];
        return (String)delegate.getValue();
    }

    private final void setupWebView() {
        // bridge exposed to page scripts as "control"
        ((X5WebView)this._$_findCachedViewById(ViewIds.game_web_view)).addJavascriptInterface(new Object() {
            @JavascriptInterface
            public final void openNewPage(String value) {
                Intrinsics.checkParameterIsNotNull(value, "value");
                BusinessHelperKt.jumpToH5(value);
            }

            @JavascriptInterface
            public final boolean checkLoginState() {
                return ViewUtilsKt.checkLogin();
            }

            @JavascriptInterface
            public final void goArticleDetail(String idStr) {
                Intrinsics.checkParameterIsNotNull(idStr, "idStr");
                // Opens the detail route with the id as topicId only when logged in; otherwise the
                // call does nothing.
                if (ViewUtilsKt.checkLogin()) {
                    Postcard postcard = ARouter.getInstance().build("/weibo_lib/DYNAMIC_DETAIL");
                    postcard.withString("topicId", idStr);
                    Object navigationResult = postcard.navigation();
                    new ValueResult(navigationResult);
                } else {
                    EmptyResult otherwise = EmptyResult.INSTANCE;
                }

            }

            @JavascriptInterface
            public final void openBrowser(String s) {
                // A null address is ignored. The chooser is shown only when some app resolves the
                // VIEW intent, so startActivity is never reached without a handler.
                if (s != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(s);
                    intent.setData(uri);
                    BaseActivity activity = GameWebFragment.getBaseActivity(GameWebFragment.this);
                    Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        GameWebFragment.this.startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    }

                }
            }

            @JavascriptInterface
            public final void goChatGroup(String gameId) {
                Intrinsics.checkParameterIsNotNull(gameId, "gameId");
                // getActivity is null when the fragment is detached, in which case the call is
                // dropped.
                FragmentActivity fragmentActivity = GameWebFragment.this.getActivity();
                if (fragmentActivity != null) {
                    FragmentActivity it = fragmentActivity;
                    Intent intent = new Intent(it, GameGroupListActivity.class);
                    GameGroupListActivity.Companion.setGroupGameId(intent, gameId);
                    GameWebFragment.this.startActivity(intent);
                }

            }

            @JavascriptInterface
            public final void showToast(String str) {
                Intrinsics.checkParameterIsNotNull(str, "str");
                UiExtensions.showToast((Fragment)GameWebFragment.this, (CharSequence)str);
            }

            @JavascriptInterface
            public final void switchRecommendTab(String tab) {
                Intrinsics.checkParameterIsNotNull(tab, "tab");
                // Every subscriber on the default EventBus receives the page's tab code as a
                // GameTabChangeEvent.
                EventBus.getDefault().post(new GameTabChangeEvent(tab));
            }
        }, "control");
        X5WebView webView = (X5WebView)this._$_findCachedViewById(ViewIds.game_web_view);
        Intrinsics.checkExpressionValueIsNotNull(webView, "game_web_view");
        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "game_web_view.settings");
        // LOAD_NO_CACHE makes each load fetch from the network rather than reuse cached responses.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView = (X5WebView)this._$_findCachedViewById(ViewIds.game_web_view);
        Intrinsics.checkExpressionValueIsNotNull(webView, "game_web_view");
        webView.setWebViewClient((WebViewClient)(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For example, if getUrl resolves to a page on host "A" and a link goes to "a" on
                // the same site, the case-insensitive match returns false and the view loads the
                // link itself. A URL without a host, such as "about:blank", has a null host and is
                // sent to an external app.
                String host = Uri.parse(url).getHost();
                if (host != null && host.equalsIgnoreCase(Uri.parse(GameWebFragment.this.getUrl()).getHost())) {
                    return false;
                }
                // pages from other sites open outside this view, away from the "control" bridge
                try {
                    // With no app able to handle the URL, the exception is swallowed. True is
                    // still returned, so the web view never loads that URL.
                    GameWebFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
        }));
        webView = (X5WebView)this._$_findCachedViewById(ViewIds.game_web_view);
        Intrinsics.checkExpressionValueIsNotNull(webView, "game_web_view");
        webView.setWebChromeClient((WebChromeClient)(new WebChromeClient()));
        ((X5WebView)this._$_findCachedViewById(ViewIds.game_web_view)).loadUrl(this.getUrl());
        // Logs the resolved URL once loading has started.
        UiExtensions.logDebug(this, "test首页url=" + this.getUrl());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View current = (View)this.cachedViews.get(id);
        View view = current;
        // On a miss, the fragment's root view is searched. If the view does not exist yet, or no
        // longer exists, null is returned and nothing is stored. A null search result is stored,
        // but it reads as a miss next time, so the lookup is retried.
        if (current == null) {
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
        // setupWebView needs the inflated layout, because every web view access goes through
        // _$_findCachedViewById.
        this.setupWebView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops Views from the destroyed hierarchy being returned after the view is
        // created again.
        this._$_clearFindViewByIdCache();
    }

    static {
        PropertyReference1Impl urlProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameWebFragment.class), "url", "getUrl()Ljava/lang/String;");
        Reflection.property1(urlProperty);
        KProperty[] properties = new KProperty[]{urlProperty};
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
         * Stores the type under "url", the key the lazy initializer reads. urlType must not be
         * null.
         */
        public final GameWebFragment newInstance(String urlType) {
            Intrinsics.checkParameterIsNotNull(urlType, "urlType");
            GameWebFragment fragment = new GameWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", urlType);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
