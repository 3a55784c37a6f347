/*
 * View-holder helpers for price text and avatars, plus the app's APK signature and routing of H5
 * URLs. jumpToH5 matches a URL against portal prefixes and reads query values with
 * H5UrlHelper.getValueByName. It then either opens game detail through GameNavigatorKt or opens a
 * web page through ARouter. Common parameters are added only when isPortalUrl accepts the URL.
 */
package com.misavan.android.lib.commonbusiness.viewutil;

import com.android.library.tools.domain.base.DomainConfig;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.android.library.BaseApplication;
import com.android.library.util.Logger;
import com.misavan.android.lib.commonbusiness.DrawableResourceIds;
import com.misavan.android.lib.commonbusiness.gamenav.GameNavigatorKt;
import com.misavan.android.lib.commonbusiness.h5.H5UrlHelper;
import com.misavan.android.lib.commonbusiness.social.ApkSignatureReader;

import kotlin.text.StringsKt;

import io.rong.imkit.widget.AsyncImageView;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.List;

public final class BusinessHelperKt {

    public static final com.chad.library.adapter.base.BaseViewHolder setPriceText(com.chad.library.adapter.base.BaseViewHolder $this$setPriceText, int viewId, String price) {
        View view = $this$setPriceText.getView(viewId);
        SpannableString spannableString = new SpannableString("￥" + price);
        // A price that contains '.' splits into more than one part, and "12." gives ["12", ""],
        // which still counts.
        List strs = StringsKt.split((CharSequence) price, new String[]{"."}, false, 0);
        if (strs.size() > 1) {
            int dotIndex = StringsKt.indexOf((CharSequence) price, ".", 0, false);
            // The price starts at offset 1, after '￥', so the dot sits at 1 + dotIndex and the end
            // 2 + dotIndex includes it. For "12.50", dotIndex is 2, so "12." is drawn at 1.5x and
            // "50" keeps normal size. Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE.
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, 2 + dotIndex, 33);
        } else {
            // With no dot the whole price after the currency sign is enlarged. An empty price
            // gives an empty span.
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, spannableString.length(), 33);
        }
        TextView textView = (TextView) view;
        textView.setText((CharSequence) spannableString);
        return $this$setPriceText;
    }

    public static final com.chad.library.adapter.base.BaseViewHolder setImageAvatar(com.chad.library.adapter.base.BaseViewHolder $this$setImageAvatar, int viewId, String url, int defaultResId) {
        View view = $this$setImageAvatar.getView(viewId);
        ((AsyncImageView) view).setAvatar(url, defaultResId);
        return $this$setImageAvatar;
    }

    // 未传默认图时使用 empty_sub_object
    public static com.chad.library.adapter.base.BaseViewHolder setImageAvatar$default(com.chad.library.adapter.base.BaseViewHolder viewHolder, int viewId, String url, int defaultResId, int mask, Object marker) {
        // Bit 4 of mask marks the default resource as not passed, and marker is never read.
        setImageAvatar(viewHolder, viewId, url, (mask & 4) != 0 ? DrawableResourceIds.empty_sub_object : defaultResId);
        return viewHolder;
    }

    public static final String getAppSignature() {
        Context context = BaseApplication.getContext();
        String packageResourcePath = context.getPackageResourcePath();

        // 获取签名
        String signature = null;
        // Reads the signature from the APK at the package resource path. Any failure is printed
        // and treated as no signature.
        try {
            File file = new File(packageResourcePath);
            ApkSignatureReader signatureReader = new ApkSignatureReader(new RandomAccessFile(file, "r"));
            signature = signatureReader.readSignature();
        } catch (Exception e) {
            String ex = e.toString();
            System.out.println(ex);
            signature = null;
        }

        // A null or empty signature falls back to a fixed string, so the method never returns null
        // or empty.
        if (signature == null || signature.length() == 0) {
            return "10024005352315980417730010018018";
        }

        return signature;
    }

    public static final void jumpToH5(String url) {
        Logger.d("通用的跳转h5页面 url=" + url);
        // The prefixes are tested in order. A missing gameId or partId reaches the navigator as an
        // empty string.
        if (StringsKt.startsWith(url, DomainConfig.url("https://m.portal.example/site/game"), false)) {
            String gameID = H5UrlHelper.getValueByName(url, "gameId");

            GameNavigatorKt.openGameDetail(gameID);
        } else if (StringsKt.startsWith(url, DomainConfig.url("https://m.portal.example/site/server-detail"), false)) {
            String gameID = H5UrlHelper.getValueByName(url, "gameId");
            String partID = H5UrlHelper.getValueByName(url, "partId");
            GameNavigatorKt.openGameDetail(gameID, partID);
        } else {
            com.alibaba.android.arouter.facade.Postcard builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common_business_lib/webActivity");
            // Only portal URLs get the common parameters, because those parameters carry the login
            // token.
            builder.withString("web_url", isPortalUrl(url) ? H5UrlHelper.appendCommonParams(url) : url);
            builder.navigation();
        }
    }

    private static boolean isPortalUrl(String url) {
        if (url == null) {
            return false;
        }
        try {
            URI uri = new URI(url);
            URI portal = new URI(DomainConfig.url("https://m.portal.example/"));
            // Scheme and host must match the portal, ignoring case. User info must be absent, and
            // the path plus '/' must start with the portal path. A URL that fails to parse gives
            // false.
            return portal.getScheme().equalsIgnoreCase(uri.getScheme())
                    && uri.getUserInfo() == null
                    && portal.getHost().equalsIgnoreCase(uri.getHost())
                    && (uri.getPath() + "/").startsWith(portal.getPath());
        } catch (Exception e) {
            return false;
        }
    }
}
