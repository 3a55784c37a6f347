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

import f.z.e_2;

import io.rong.imkit.widget.AsyncImageView;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.List;

public final class BusinessHelperKt {

    public static final c.f.a.d.a.b_2 setPriceText(c.f.a.d.a.b_2 $this$setPriceText, int viewId, String price) {
        View view = $this$setPriceText.a(viewId);
        SpannableString spannableString = new SpannableString("￥" + price);
        List strs = e_2.a((CharSequence) price, new String[]{"."}, false, 0, 6, (Object) null);
        if (strs.size() > 1) {
            int dotIndex = e_2.a((CharSequence) price, ".", 0, false, 6, (Object) null);
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, 2 + dotIndex, 33);
        } else {
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, spannableString.length(), 33);
        }
        TextView textView = (TextView) view;
        textView.setText((CharSequence) spannableString);
        return $this$setPriceText;
    }

    public static final c.f.a.d.a.b_2 setImageAvatar(c.f.a.d.a.b_2 $this$setImageAvatar, int viewId, String url, int defaultResId) {
        View view = $this$setImageAvatar.a(viewId);
        ((AsyncImageView) view).setAvatar(url, defaultResId);
        return $this$setImageAvatar;
    }

    // 未传默认图时使用 empty_sub_object
    public static c.f.a.d.a.b_2 setImageAvatar$default(c.f.a.d.a.b_2 viewHolder, int viewId, String url, int defaultResId, int mask, Object marker) {
        setImageAvatar(viewHolder, viewId, url, (mask & 4) != 0 ? DrawableResourceIds.empty_sub_object : defaultResId);
        return viewHolder;
    }

    public static final String getAppSignature() {
        Context context = BaseApplication.getContext();
        String packageResourcePath = context.getPackageResourcePath();

        // 获取签名
        String signature = null;
        try {
            File file = new File(packageResourcePath);
            ApkSignatureReader signatureReader = new ApkSignatureReader(new RandomAccessFile(file, "r"));
            signature = signatureReader.readSignature();
        } catch (Exception e) {
            String ex = e.toString();
            System.out.println(ex);
            signature = null;
        }

        if (signature == null || signature.length() == 0) {
            return "10024005352315980417730010018018";
        }

        return signature;
    }

    public static final void jumpToH5(String url) {
        Logger.d("通用的跳转h5页面 url=" + url);
        if (e_2.a(url, DomainConfig.url("https://m.portal.example/site/game"), false, 2, null)) {
            String gameID = H5UrlHelper.getValueByName(url, "gameId");

            GameNavigatorKt.openGameDetail(gameID);
        } else if (e_2.a(url, DomainConfig.url("https://m.portal.example/site/server-detail"), false, 2, null)) {
            String gameID = H5UrlHelper.getValueByName(url, "gameId");
            String partID = H5UrlHelper.getValueByName(url, "partId");
            GameNavigatorKt.openGameDetail(gameID, partID);
        } else {
            c.c.a.a.d.a_2 builder = c.c.a.a.e.a_2.b().a("/common_business_lib/webActivity");
            builder.a("web_url", isPortalUrl(url) ? H5UrlHelper.appendCommonParams(url) : url);
            builder.s();
        }
    }

    private static boolean isPortalUrl(String url) {
        if (url == null) {
            return false;
        }
        try {
            URI uri = new URI(url);
            return "https".equalsIgnoreCase(uri.getScheme())
                    && uri.getUserInfo() == null
                    && "m.portal.example".equalsIgnoreCase(uri.getHost());
        } catch (Exception e) {
            return false;
        }
    }
}
