/*
 * Extends the X5 (com.tencent.smtt) WebView with a thin horizontal progress bar and a fixed set of
 * web settings. Every constructor forwards to the matching super constructor and then calls
 * initWebSettings, which builds the progress bar first and then configures the settings, so an
 * instance is ready once constructed. Callers feed load progress into setWebViewProgress, which
 * shows the bar while loading and hides it at 100.
 */
package com.misavan.android.lib.webview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.misavan.android.kkbuluo.R;
import com.android.library.util.DensityUtils;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 自定义使用X5内核的WebView
 */
@SuppressWarnings("unused")
public class X5WebView extends WebView {
    /**
     * Child view that sits over the page content; it is created once per instance by
     * initProgressBar and afterwards only changed by setWebViewProgress.
     */
    private ProgressBar progressBar;
    private int progressColor;

    public X5WebView(Context context) {
        super(context);
        initWebSettings();
    }

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initWebSettings();
    }

    public X5WebView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initWebSettings();
    }


    public X5WebView(Context context, AttributeSet attributeSet, int defStyle, boolean isPrivate) {
        super(context, attributeSet, defStyle, isPrivate);
        initWebSettings();
    }


    /**
     * The drawable is a ClipDrawable clipped from the left, so a progress of 40 against the max of
     * 100 reveals the left 40 percent of a solid colour strip. The height is 4 dp converted to
     * pixels for the screen density, the width matches the parent, and the bar starts hidden until
     * progress is reported.
     */
    private void initProgressBar() {
        progressColor = getResources().getColor(R.color.color_007AFF);
        progressBar = new ProgressBar(
                getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int height = DensityUtils.dp2px(getContext(), 4.0F);
        progressBar.setProgressDrawable(new ClipDrawable(
                new ColorDrawable(progressColor), Gravity.LEFT, ClipDrawable.HORIZONTAL));
        progressBar.setVisibility(GONE);
        addView(progressBar, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    private void initWebSettings() {
        initProgressBar();

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);//启用 JavaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许 JavaScript 自动打开窗口
        webSettings.setAllowFileAccess(true); //文件访问权限
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//网页布局算法
        webSettings.setSupportZoom(false);//设置 WebView 是否支持缩放
        webSettings.setBuiltInZoomControls(false);//禁用内置缩放控件
        webSettings.setUseWideViewPort(true);//启用对 viewport 的支持
        webSettings.setSupportMultipleWindows(false);//不支持多窗口
        webSettings.setLoadWithOverviewMode(true);//启用概览模式，同时结合 setUseWideViewPort 方法使用，加载一个 FullView 视图。
        webSettings.setAppCacheEnabled(true);//启用应用程序缓存 API
        webSettings.setDatabaseEnabled(true);//启用数据库存储 API
        webSettings.setDomStorageEnabled(true);//文档存储
        webSettings.setGeolocationEnabled(true);//启用地理位置访问权限
        webSettings.setDisplayZoomControls(false);//不显示缩放控件
        webSettings.setSavePassword(false);//禁用保存密码
        webSettings.setTextZoom(100);//设置网页字体大小
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);//设置最大缓存大小，以字节为单位
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);//插件按需加载
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//设置渲染的优先级
        webSettings.setCacheMode(-1);//使用默认的缓存模式
        webSettings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());//设置应用缓存路径
        webSettings.setBlockNetworkImage(false);//不阻止网络图片加载

        // The test is strictly greater than LOLLIPOP, so this runs only on API 22 and above; the
        // mode constant comes from the platform android.webkit.WebSettings class and is passed to
        // the X5 settings object.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // 混合内容使用兼容模式：允许图片等被动内容，阻止脚本等主动内容
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * A value of 100 hides the bar without updating its stored progress; any other value, for
     * example 35, makes the bar visible and sets it to 35 of 100. The null check returns early if
     * the bar has not been created yet.
     */
    public void setWebViewProgress(int progress) {
        if (progressBar == null) return;
        if (progress == 100) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(progress);
        }
    }

}
