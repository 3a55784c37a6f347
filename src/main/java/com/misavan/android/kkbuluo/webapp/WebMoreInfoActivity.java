/*
 * Shows extra details of one web application, identified by the "app_id" extra: creator,
 * application URL, privacy text, category, record and statement. initView sets the title and sends
 * the information query with the app id, and onSuccess copies each field of the
 * ApplicationMoreInfoBean reply into its own text view. The views show only the layout's defaults
 * until that reply arrives.
 */
package com.misavan.android.kkbuluo.webapp;

import android.view.View;
import android.widget.TextView;

import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.webapp.bean.ApplicationMoreInfoBean;
import com.misavan.android.kkbuluo.webapp.bean.WebAppUrlEnum;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class WebMoreInfoActivity extends BaseCommonActivity {
    // 委托属性 appId 的元数据
    static final KProperty[] $$delegatedProperties;

    static {
        PropertyReference1Impl appIdProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(WebMoreInfoActivity.class), "appId", "getAppId()Ljava/lang/String;");
        Reflection.property1(appIdProperty);
        $$delegatedProperties = new KProperty[]{appIdProperty};
    }

    /**
     * Reads "app_id" only on first access and caches it without locking; a missing extra yields
     * null on every call.
     */
    private final Lazy appIdLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<String>() {
        @Override
        public final String invoke() {
            return getIntent().getStringExtra("app_id");
        }
    });
    /**
     * View cache for _$_findCachedViewById, created on the first lookup.
     */
    private HashMap _$_findViewCache;

    private final String getAppId() {
        Lazy lazy = this.appIdLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns a cached view when one exists; a failed lookup stores null, which reads as a miss,
     * so the search is retried on the next call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web_more;
    }

    /**
     * Sets the title, then queries APPLICATION_INFORMATION_QUERY for this app with the reply
     * parsed as ApplicationMoreInfoBean.
     */
    @Override
    protected void initView() {
        setTitle(R.string.more_info);
        HttpRequest httpRequest = new HttpRequest(WebAppUrlEnum.APPLICATION_INFORMATION_QUERY, true);
        httpRequest.setType(ApplicationMoreInfoBean.class);
        httpRequest.addParam("applicationId", getAppId());
        this.mHttpHelper.send(httpRequest);
    }

    @Override
    public void onSuccess(BaseRequest baseRequest, Object obj) {
        Intrinsics.checkParameterIsNotNull(baseRequest, "request");
        Intrinsics.checkParameterIsNotNull(obj, "result");
        // Only a reply from the information endpoint with the expected type fills the page; any
        // other reply through mHttpHelper is ignored.
        if (baseRequest.getEndpoint() == WebAppUrlEnum.APPLICATION_INFORMATION_QUERY && (obj instanceof ApplicationMoreInfoBean)) {
            // Each of the six bean fields goes to its own view, and the lookups go through the
            // cache, so a repeated reply reuses the views already found.
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_creator);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_creator");
            ApplicationMoreInfoBean applicationMoreInfoBean = (ApplicationMoreInfoBean) obj;
            textView.setText(applicationMoreInfoBean.getCreator());
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tv_applicationUrl);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_applicationUrl");
            textView2.setText(applicationMoreInfoBean.getApplicationUrl());
            TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.tv_userPrivacy);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_userPrivacy");
            textView3.setText(applicationMoreInfoBean.getUserPrivacy());
            TextView textView4 = (TextView) _$_findCachedViewById(ViewIds.tv_catagor);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "tv_catagor");
            textView4.setText(applicationMoreInfoBean.getCatagor());
            TextView textView5 = (TextView) _$_findCachedViewById(ViewIds.tv_record);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "tv_record");
            textView5.setText(applicationMoreInfoBean.getRecord());
            TextView textView6 = (TextView) _$_findCachedViewById(ViewIds.tv_statement);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "tv_statement");
            textView6.setText(applicationMoreInfoBean.getStatement());
        }
    }
}
