/*
 * Hosts a web app in a WebView, loading the URL passed as the "web_url" extra and tying it to the
 * app whose id comes as "app_id". On create it queries the app's details over HTTP; the response
 * fills name, logo and description, sets the title and enables the more-menu for sharing,
 * collecting or the about screen. Page-side requests arrive as EventBus events on the main thread:
 * a permission check sends a batched detail and authorization query, a permission request opens a
 * bottom-sheet consent dialog, and collection events sync isCollected. Authorization results go
 * back into the page through callPermissionSuccess or callPermissionFalse, and all HTTP results
 * return through onSuccess, which dispatches by endpoint.
 */
package com.misavan.android.kkbuluo.webapp;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.bean.BaseResponse;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.http.api.Endpoint;
import com.android.library.net.callback.BaseRequest;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.webapp.bean.ApplicationDetailBean;
import com.misavan.android.kkbuluo.webapp.bean.UserPermissionQueryBean;
import com.misavan.android.kkbuluo.webapp.bean.WebAppUrlEnum;
import com.misavan.android.kkbuluo.webapp.bean.WebPermissionBean;
import com.misavan.android.kkbuluo.webapp.event.WebCheckPermissionEvent;
import com.misavan.android.kkbuluo.webapp.event.WebCollectionStateEvent;
import com.misavan.android.kkbuluo.webapp.event.WebPermissionRequestEvent;
import com.misavan.android.kkbuluo.widget.numberProgressBar.NumberProgressBar;
import com.misavan.android.kkbuluo.widget.viewGroup.NestedScrollWebView;

import app.ui.util.UiExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import io.rong.contactcard.ChatShareUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path so other modules can open it by path instead of by
 * class.
 */
@Route(path = "/app/webActivity")
public final class WebAppActivity extends BaseActivity {

    /**
     * Empty defaults rather than null: appId.length() and appId.equals run without null checks,
     * and the other values are passed to sharing and the dialog possibly before details have
     * loaded.
     */
    private String appId = "", appName = "", logoUrl = "", currentUrl = "", appDescription = "";
    private WebSettings webSettings;
    /**
     * Consent text shown in the permission dialog, filled from the authorization query response.
     */
    private String authorizeIntro = "";
    /**
     * Whether the app is in the user's collection; set from details, from collect and cancel
     * responses and from WebCollectionStateEvent, and read each time the menu opens to choose
     * between collect and remove.
     */
    private boolean isCollected;

    private NestedScrollWebView webViewContent;
    private NumberProgressBar progress_bar;
    private Button web_back;
    private ImageView btn_more;
    private ImageView iv_right_bg;
    private ImageView btn_close;
    private TextView web_title;

    /**
     * Reads the "web_url" extra on first access and caches it, giving null if the extra is
     * missing; NONE skips locking, which fits because it is only read from onCreate on the main
     * thread.
     */
    private final Lazy<String> urlLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<String>() {
        @Override
        public String invoke() {
            return getIntent().getStringExtra("web_url");
        }
    });

    private String getUrl() {
        return urlLazy.getValue();
    }

    /**
     * Built on first show, so the name, logo and authorizeIntro it displays are those held at that
     * moment; later changes to these fields do not reach an already built dialog.
     */
    private final Lazy<BottomSheetDialog> permissionDialogLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<BottomSheetDialog>() {
        @Override
        public BottomSheetDialog invoke() {
            return buildPermissionDialog();
        }
    });

    private BottomSheetDialog getPermissionDialog() {
        return permissionDialogLazy.getValue();
    }

    /**
     * Created on the first menu tap and reused afterwards, which is why visibility and listeners
     * are reapplied on every open.
     */
    private final Lazy<WebMenuDialog> menuDialogLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<WebMenuDialog>() {
        @Override
        public WebMenuDialog invoke() {
            return new WebMenuDialog(mContext);
        }
    });

    private WebMenuDialog getMenuDialog() {
        return menuDialogLazy.getValue();
    }

    private void showPermissionDialog() {
        getPermissionDialog().show();
    }

    private void initWebView() {
        NestedScrollWebView webViewContent = findViewById(R.id.web_view);
        // Removes any objects registered under these three names, so none is exposed to page
        // scripts under them.
        webViewContent.removeJavascriptInterface("searchBoxJavaBridge_");
        webViewContent.removeJavascriptInterface("accessibilityTraversal");
        webViewContent.removeJavascriptInterface("accessibility");
        webSettings = webViewContent.getSettings();
        //设置webview对文件的访问
        webSettings.setAllowFileAccess(false);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 使用wide viewport
        webSettings.setUseWideViewPort(true);
        // 与宽视图端口一起优先,尽可能缩小以适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 启动时加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码为UTF-8
        webSettings.setDefaultTextEncodingName("utf-8");
        // 开启DomStorage缓存
        webSettings.setDomStorageEnabled(true);
        //开启数据库缓存
        webSettings.setDatabaseEnabled(true);
        //开启AppCaches缓存机制
        webSettings.setAppCacheEnabled(true);

        // Mixed content mode exists from Lollipop on; older versions keep the platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes a WebJsBridge instance to page scripts as kkApp; it is added before loadUrl so
        // the first page can already see it.
        webViewContent.addJavascriptInterface(new WebJsBridge(), "kkApp");
        webViewContent.loadUrl(getUrl());
        webViewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Keeps the last finished page URL, which onActivityResult hands to sharing; it
                // stays empty until some page finishes.
                if (url != null) {
                    currentUrl = url;
                    UiExtensions.log(this, "当前h5url=============" + url);
                }
            }
        });
        webViewContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden by alpha, keeping its layout space, and the back button
                // follows the history: on the first page canGoBack is false and the button hides,
                // after following one link it is true and the button shows.
                if (newProgress == 100) {
                    //网页加载完成
                    progress_bar.setAlpha(0.0F);
                    if (view != null) {
                        if (!view.canGoBack()) {
                            web_back.setVisibility(View.GONE);
                        } else {
                            web_back.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    //加载中
                    progress_bar.setAlpha(1.0F);
                    progress_bar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                UiExtensions.log(this, "当前h5标题=============" + title);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                UiExtensions.log(this, "当前h5 icon=============" + url);
            }
        });
    }

    /**
     * Inflates the consent sheet with the current name, logo and authorizeIntro and wires its two
     * buttons: cancel tells the page at once, allow asks the server and leaves the page's answer
     * to onSuccess.
     */
    private BottomSheetDialog buildPermissionDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_web_permission, null);

        TextView tv_app_name = view.findViewById(R.id.tv_app_name);
        tv_app_name.setText(appName);

        ImageRequest imageRequest = ImageLoader.getInstance().load(logoUrl);
        // The default avatar shows until the logo image arrives.
        imageRequest.placeholder(R.drawable.default_useravatar);
        imageRequest.into((ImageView) view.findViewById(R.id.iv_app_logo));

        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(authorizeIntro);

        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermissionDialog().cancel();
                // Posted to the WebView's queue so the script runs after this click handler has
                // returned.
                webViewContent.post(new Runnable() {
                    @Override
                    public void run() {
                        webViewContent.evaluateJavascript("javascript:callPermissionFalse()", NoOpNestedValueCallback.INSTANCE);
                    }
                });
            }
        });
        view.findViewById(R.id.dialog_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermissionDialog().cancel();
                // Nothing is sent to the page here; the USER_AUTHORIZE branch of onSuccess calls
                // callPermissionSuccess with the returned code.
                HttpRequest httpRequest = new HttpRequest(WebAppUrlEnum.USER_AUTHORIZE, true);
                httpRequest.setType(WebPermissionBean.class);
                httpRequest.addParam("appId", appId);
                mHttpHelper.send(httpRequest);
            }
        });

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        // Clears the background of the design library's sheet container so only the inflated
        // layout's own background shows; skipped if that view is not found.
        View bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
        return dialog;
    }

    /**
     * Only asks for details when an app id was given; with appId still "" there is nothing to
     * collect, share or describe, so the more button and its backdrop are hidden and nothing shown
     * here brings them back.
     */
    private void initDate() {
        if (appId.length() > 0) {
            HttpRequest httpRequest = new HttpRequest(WebAppUrlEnum.APPLICATION_DETAILS_QUERY, true);
            httpRequest.setType(ApplicationDetailBean.class);
            httpRequest.addParam("applicationId", appId);
            mHttpHelper.send(httpRequest);
        } else {
            btn_more.setVisibility(View.GONE);
            iv_right_bg.setVisibility(View.GONE);
        }

    }

    /**
     * String.valueOf turns a null code into the text null, so the page then gets the string
     * "null"; a code of a"b reaches the page as callPermissionSuccess("a\"b").
     */
    private void notifyPermissionSuccess(String code) {
        // the code is quoted as a JavaScript string literal so it cannot break out of the call
        webViewContent.evaluateJavascript("javascript:callPermissionSuccess(" + JSONObject.quote(String.valueOf(code)) + ")", NoOpValueCallback.INSTANCE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on with its request code, together with the app's details and
        // currentUrl, which is "" if no page has finished loading yet.
        ChatShareUtils.shareApp(this, requestCode, resultCode, data, appId, appName, logoUrl, appDescription, currentUrl, true);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // none; the toolbar back button routes here too.
        if (webViewContent.canGoBack()) {
            webViewContent.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // the page's permission calls and the collection state arrive as events
        EventBus.getDefault().register(this);
        // Views are bound before initDate, which may hide btn_more and iv_right_bg.
        webViewContent = findViewById(R.id.web_view);
        progress_bar = findViewById(R.id.progress_bar);
        web_back = findViewById(R.id.web_back);
        btn_more = findViewById(R.id.btn_more);
        iv_right_bg = findViewById(R.id.iv_right_bg);
        btn_close = findViewById(R.id.btn_close);
        web_title = findViewById(R.id.web_title);
        // appId has to be set before initDate so the detail query carries it; a missing extra
        // leaves it as "".
        String stringExtra = getIntent().getStringExtra("app_id");
        if (stringExtra != null) {
            appId = stringExtra;
        }
        initDate();
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The WebView is set up last, once progress_bar and web_back are bound, because its
        // callbacks use them.
        initWebView();

    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps events from reaching a WebView that is about to be destroyed.
        EventBus.getDefault().unregister(this);
        // The WebView is taken out of the view hierarchy before its children are removed and it is
        // destroyed.
        ViewGroup parent = (ViewGroup) webViewContent.getParent();
        if (parent != null) {
            parent.removeView(webViewContent);
        }
        if (null != webViewContent) {
            webViewContent.removeAllViews();
        }
        if (null != webViewContent) {
            webViewContent.destroy();
        }
        super.onDestroy();
    }

    //-------------------------------------------------------------------------------------http
    //-------------------------------------------------------------------------------------http
    //-------------------------------------------------------------------------------------http

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        // Results are routed by comparing the request's endpoint by identity with the
        // WebAppUrlEnum constants; endpoints with no branch are ignored.
        Endpoint endpoint = request.getEndpoint();
        // Answer to the batched check from onEvent(WebCheckPermissionEvent): the code goes to the
        // page at once and the intro is kept for the consent dialog.
        if (endpoint == WebAppUrlEnum.USER_AUTHORIZE_QUERY) {
            if (result instanceof UserPermissionQueryBean) {
                UserPermissionQueryBean permissionQueryBean = (UserPermissionQueryBean) result;
                notifyPermissionSuccess(permissionQueryBean.getCode());
                authorizeIntro = permissionQueryBean.getAuthorizeIntro();
            }
        } else if (endpoint == WebAppUrlEnum.USER_AUTHORIZE) {
            if (result instanceof WebPermissionBean) {
                notifyPermissionSuccess(((WebPermissionBean) result).getCode());
            }
        } else if (endpoint == WebAppUrlEnum.CREATE_COLLECT) {
            // Collect and cancel responses are typed as BaseResponse, so only the endpoint decides
            // here; the flag drives the next menu open.
            isCollected = true;
            UiExtensions.toast(this, "添加成功");
        } else if (endpoint == WebAppUrlEnum.CANCEL_COLLECT) {
            isCollected = false;
            UiExtensions.toast(this, "移除成功");
        } else if (endpoint == WebAppUrlEnum.APPLICATION_DETAILS_QUERY && result instanceof ApplicationDetailBean) {
            ApplicationDetailBean detailBean = (ApplicationDetailBean) result;
            isCollected = detailBean.getApplication().isCollect();
            appName = detailBean.getApplication().getName();
            logoUrl = detailBean.getApplication().getLogoUrl();
            appDescription = detailBean.getApplication().getDescs();
            web_title.setText(appName);
            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMenuDialog().show();
                    // Exactly one of collect and remove is visible; after a collect success
                    // isCollected is true, so the next open shows remove.
                    if (isCollected) {
                        getMenuDialog().findViewById(R.id.web_collect_app).setVisibility(View.GONE);
                        getMenuDialog().findViewById(R.id.web_remove_app).setVisibility(View.VISIBLE);
                    } else {
                        getMenuDialog().findViewById(R.id.web_collect_app).setVisibility(View.VISIBLE);
                        getMenuDialog().findViewById(R.id.web_remove_app).setVisibility(View.GONE);
                    }
                    getMenuDialog().findViewById(R.id.web_share).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMenuDialog().cancel();
                            ChatShareUtils.startSelect(WebAppActivity.this);
                        }
                    });
                    getMenuDialog().findViewById(R.id.web_collect_app).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The menu closes right away; isCollected changes only when onSuccess
                            // receives the CREATE_COLLECT response.
                            HttpRequest httpRequest = new HttpRequest(WebAppUrlEnum.CREATE_COLLECT, true);
                            httpRequest.setType(BaseResponse.class);
                            httpRequest.addParam("objectId", appId);
                            httpRequest.addParam("objectType", "APPLICATION");
                            mHttpHelper.send(httpRequest);
                            getMenuDialog().cancel();
                        }
                    });
                    getMenuDialog().findViewById(R.id.web_remove_app).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same pattern as collect; the flag is cleared in the CANCEL_COLLECT
                            // branch of onSuccess.
                            HttpRequest httpRequest = new HttpRequest(WebAppUrlEnum.CANCEL_COLLECT, true);
                            httpRequest.setType(BaseResponse.class);
                            httpRequest.addParam("objectId", appId);
                            httpRequest.addParam("objectType", "APPLICATION");
                            mHttpHelper.send(httpRequest);
                            getMenuDialog().cancel();
                        }
                    });
                    getMenuDialog().findViewById(R.id.web_about_app).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMenuDialog().cancel();
                            // The about screen gets the same "app_id" value this activity was
                            // started with.
                            startActivity(new Intent(WebAppActivity.this, WebAboutActivity.class).putExtra("app_id", appId));
                        }
                    });
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(WebCheckPermissionEvent event) {
        // Both queries go out together as one list; onSuccess has a branch for each of their
        // endpoints, and the detail branch also re-registers the menu listener.
        HttpRequest httpRequestDetail = new HttpRequest(WebAppUrlEnum.APPLICATION_DETAILS_QUERY, true);
        httpRequestDetail.setType(ApplicationDetailBean.class);
        httpRequestDetail.addParam("applicationId", appId);

        HttpRequest httpRequest = new HttpRequest(WebAppUrlEnum.USER_AUTHORIZE_QUERY, true);
        httpRequest.setType(UserPermissionQueryBean.class);
        httpRequest.addParam("appId", appId);

        ArrayList<BaseRequest> httpList = new ArrayList<>();
        httpList.add(httpRequestDetail);
        httpList.add(httpRequest);
        mHttpHelper.send(httpList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(WebPermissionRequestEvent event) {
        // Only opens the consent sheet; the page hears back through callPermissionFalse on cancel
        // or callPermissionSuccess after a successful authorize.
        showPermissionDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(WebCollectionStateEvent event) {
        // Only events for this activity's app change the flag; other ids are ignored, a null id
        // never matches, and with an empty appId only an event carrying "" would match.
        if (appId.equals(event.getAppid())) {
            isCollected = event.isState();
        }
    }

}
