/*
 * Parses a scanned QR code link once, in the constructor, into a query-parameter map through
 * QrCodeUtils.parseQueryParams, then answers questions from that map. checkUrl classifies the link
 * into a QrCodeCheckResult, while getTypeLabel and getObjectId read the target type and id. The
 * raw url is kept only for the http prefix test.
 */
package com.misavan.android.kkbuluo.qrcode;

import android.text.TextUtils;
import android.util.Log;

import com.android.library.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class QrCodeUrlParser {

    /**
     * Never null after construction, because parseQueryParams returns an empty map on every
     * failure; containsParam relies on this.
     */
    private Map<String,String> params;
    private String             url;

    /**
     * 解析url地址
     */
    public QrCodeUrlParser(String url) {
        this.url = url;
        parseUrl(url);
    }

    /**
     * 是否包含指定的参数
     */
    private boolean containsParam(String key) {
        return params.containsKey(key);
    }

    private void parseUrl(String url) {
        params = QrCodeUtils.parseQueryParams(url);
    }

    /**
     * 返回指定的参数值
     */
    private String getParam(String key) {
        if(params != null) {
            return params.get(key);
        }
        return null;
    }

    /**
     * 检查是否有效的URL
     * 200 正确的url
     * 201 网页地址
     * 100 二维码过期
     * 0 识别失败
     */
    public QrCodeCheckResult checkUrl() {
        // The prefix test also admits https; a null url throws NullPointerException here.
        if(url.startsWith("http")) {
            if(containsParam("objectType") && containsParam("objectId")) {
                if(TextUtils.equals(getParam("objectType"), "GROUP")) {
                    //群二维码有失效时间判断

                    if(TextUtils.isEmpty(getParam("expireTime"))) {
                        // A group link without expireTime is treated as expired, not as permanent.
                        return new QrCodeCheckResult(100, "二维码过期");
                    } else {
                        String end = getParam("expireTime");
                        Log.e("kkk", "checkUrl: "+end );
                        SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.COMPACT_PATTERN, Locale.CHINA);
                        try {
                            Date endDate = sdf.parse(end);
                            Date currentDate = new Date();
                            // An end time equal to now counts as expired. A value that does not
                            // parse with the compact pattern also ends as expired, in the catch.
                            if(endDate.compareTo(currentDate) <= 0) {
                                return new QrCodeCheckResult(100, "二维码过期");
                            } else {
                                return new QrCodeCheckResult(200, "正确的url");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            return new QrCodeCheckResult(100, "二维码过期");
                        }
                    }
                } else {
                    // Any other objectType, known or not, is accepted without an expiry check.
                    return new QrCodeCheckResult(200, "正确的url");
                }
            } else {
                return new QrCodeCheckResult(201, "网页地址");
            }
        }
        return new QrCodeCheckResult(0, "识别失败");
    }

    /**
     * 返回类型
     */
    public String getTypeLabel() {
        // A missing or unknown objectType yields an empty string.
        String objectType =  getParam("objectType");
        if(TextUtils.equals(objectType, "USER")) {
            return "USER";
        } else if(TextUtils.equals(objectType, "GROUP")) {
            return " TRIBE_CHANNEL";
        } else if(TextUtils.equals(objectType, "GUILD")) {
            return "GUILD_INDEX";
        } else {
            return "";
        }
    }

    /**
     * 返回对象id
     */
    public String getObjectId() {
        return getParam("objectId");
    }
}
