/*
 * Shows a web page on a screen with a title bar, taking the address from the "web_url" extra.
 * initView sets up the back arrow and then calls initWebView. initWebView registers a script
 * bridge named "control" and installs a client that hands payment, phone and QQ links to other
 * apps. It also installs a client that copies the page title into the screen title, and only after
 * all that loads the address. The load sends a Referer header, except on two Android releases,
 * where a small HTML page at the same base address redirects by script instead.
 */
package com.misavan.android.lib.commonbusiness.h5

import com.alibaba.android.arouter.facade.annotation.Route

import com.android.library.tools.domain.base.DomainConfig
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.JavascriptInterface

import app.ui.util.logDebug
import app.ui.util.showToast

import com.android.lib_livedatabus.LiveDataBus
import com.misavan.android.lib.commonbusiness.R
import app.ui.util.copyText
import com.misavan.android.lib.commonbusiness.social.isAppInstalled
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt.checkLogin
import com.misavan.android.lib.commonbusiness.viewutil.BusinessHelperKt.jumpToH5
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_common_title_web_view.*

@Route(path = "/common_business_lib/webActivity")
open class CommonTitleWebViewActivity : BaseCommonActivity() {

    // Read once, on first use; it is null when the extra is absent, and that null is passed to the
    // loaders as it is.
    private val url by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("web_url") }

    private fun loadPageUrl() {
        // On 4.4.3 and 4.4.4 the page is opened through a script redirect instead of a Referer header
        if ("4.4.3" != Build.VERSION.RELEASE && "4.4.4" != Build.VERSION.RELEASE) {
            val header = HashMap<String, String>()
            header["Referer"] = DomainConfig.url("https://m.webapp-host.example/portal")
            common_web_view.loadUrl(url, header)
        } else {
            // The escaped address sits inside a double-quoted script string, and the base address
            // is the same one sent as Referer in the other branch.
            common_web_view.loadDataWithBaseURL(DomainConfig.url("https://m.webapp-host.example/portal"), "<script>window.location.href=\"${escapeJsString(url)}\";</script>", "text/html", "utf-8", null)
        }

    }

    private fun escapeJsString(value: String?): String {
        val builder = StringBuilder()
        for (c in value.toString()) {
            if ((c in 'a'..'z') || (c in 'A'..'Z') || (c in '0'..'9') || c in ":/.?=&-_%#~+,;@!*()$") {
                builder.append(c)
            } else {
                builder.append(String.format("\\u%04x", c.toInt()))
            }
        }
        return builder.toString()
    }

    // If no app handles the URI, startActivity throws; the payment branches below catch that and
    // show a toast.
    private fun startViewIntent(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent)
    }

    open fun initWebView() {
        // Methods marked @JavascriptInterface can be called from page script, for example
        // control.closePage().
        common_web_view.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun closePage() {
                finish()
            }

            @JavascriptInterface
            fun openNewPage(value: String) {
                jumpToH5(value)
            }

            @JavascriptInterface
            fun checkLoginState(): Boolean {
                return checkLogin()
            }

            @JavascriptInterface
            fun copyTxt(copyStr: String) {
                copyText(this@CommonTitleWebViewActivity, copyStr)
                this@CommonTitleWebViewActivity.showToast("复制成功")
            }

            @JavascriptInterface
            fun endPay() {
                // Posts true on the "endPay" bus channel for its observers; this screen itself
                // stays open.
                LiveDataBus.get().with("endPay", Boolean::class.java).postValue(true)
            }

            @JavascriptInterface
            fun showToast(str: String) {
                this@CommonTitleWebViewActivity.showToast(str)
            }

            @JavascriptInterface
            fun isInstallWx(): Boolean {
                // The result goes back to the page, and a toast is also shown when the package is
                // missing.
                val install = isAppInstalled(this@CommonTitleWebViewActivity, "com.tencent.mm")
                if (!install) {
                    this@CommonTitleWebViewActivity.showToast("未检测到微信客户端,请安装后重试")
                }
                return install
            }
        }, "control")


        common_web_view.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startViewIntent(url)
                    } catch (e: Exception) {
                        showToast("未检测到支付宝客户端,请安装后重试")
                    }
                    return true
                } else if (url.contains("weixin://wap/pay")) {

                    try {
                        startViewIntent(url)
                    } catch (e: Exception) {
                        showToast("未检测到微信客户端,请安装后重试")

                    }

                    return true
                } else if (url.contains("tel:")) {
                    try {
                        // Phone and QQ links start without NEW_TASK, and a failed phone launch is
                        // only logged.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        logDebug("no activity for url=${url}")
                    }
                    return true
                } else if (url.contains("mqq://im/chat") || url.contains("mqqapi://")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        showToast("请先安装QQ!")
                    }
                    return true
                } else {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        common_web_view.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A null title is ignored, so the screen keeps its previous title.
                if (title != null) {
                    logDebug("当前h5标题=============$title")
                    setTitle(title)
                }


            }
        }
        // The page loads last, so the bridge and both clients are in place before the first
        // request.
        loadPageUrl()
        logDebug("webview加载url=${url}")
    }

    override fun initView() {
        // The back arrow steps back through the page history first and closes the screen only when
        // there is no history left.
        setTitleLeft {
            if (common_web_view.canGoBack()) {
                common_web_view.goBack()
            } else {
                finish()
            }
        }
        initWebView()
    }


    override fun getLayoutResID(): Int {
        // Supplies the layout that holds common_web_view, which the synthetic view accessors above
        // refer to.
        return R.layout.activity_common_title_web_view
    }
}
