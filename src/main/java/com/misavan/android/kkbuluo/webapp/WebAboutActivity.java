/*
 * Shows the about page of one web application, identified by the "app_id" extra: logo, name,
 * description, whether the user has collected it, and up to three guild logos. initView wires the
 * buttons and sends the application-details query, and onSuccess fills the views and keeps the
 * logo and CDN URLs for later sharing. Add and remove taps go through the lazily built
 * InteractionPresenter, whose results come back to socialListener and then to updateCollectState,
 * which also broadcasts the new state on EventBus. Sharing opens a chat picker, and its outcome
 * arrives in onActivityResult, which sends the app's data to ChatShareUtils.
 */
package com.misavan.android.kkbuluo.webapp;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.mine.AppListActivity;
import com.misavan.android.kkbuluo.webapp.bean.ApplicationDetailBean;
import com.misavan.android.kkbuluo.webapp.bean.WebAppUrlEnum;
import com.misavan.android.kkbuluo.webapp.event.WebCollectionStateEvent;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter;
import com.misavan.android.lib.kk_common_sdk.activity.UserFeedbackActivity;
import com.misavan.android.lib.kk_common_sdk.widget.LabelTextView;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

import app.ui.util.UiExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.rong.contactcard.ChatShareUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class WebAboutActivity extends BaseCommonActivity {
    // 委托属性 appId、mSocialUtils 的元数据
    static final KProperty[] $$delegatedProperties;

    static {
        PropertyReference1Impl appIdProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(WebAboutActivity.class), "appId", "getAppId()Ljava/lang/String;");
        Reflection.property1(appIdProperty);
        PropertyReference1Impl socialUtilsProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(WebAboutActivity.class), "mSocialUtils",
                "getMSocialUtils()Lcom/misavan/android/lib/commonbusiness/utils/social/SocialUtils;");
        Reflection.property1(socialUtilsProperty);
        $$delegatedProperties = new KProperty[]{appIdProperty, socialUtilsProperty};
    }

    /**
     * Reads the "app_id" extra only on first access and caches it, without locking; if the extra
     * is absent, every getAppId() call yields null.
     */
    private final Lazy appIdLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<String>() {
        @Override
        public final String invoke() {
            return getIntent().getStringExtra("app_id");
        }
    });
    /**
     * Maps view ids to views found by _$_findCachedViewById; it is created on the first lookup and
     * emptied by _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    /**
     * Empty until the details reply arrives; onActivityResult passes both URLs to the share call,
     * so a share made before loading sends empty strings.
     */
    private String logoUrl = "";
    private String cdnUrl = "";
    /**
     * Built on the first call to getMSocialUtils; because the body reads socialListener only when
     * it runs, the listener field declared further down is already set by then.
     */
    private final Lazy socialUtilsLazy = LazyKt.lazy(new Function0<InteractionPresenter>() {
        @Override
        public final InteractionPresenter invoke() {
            return new InteractionPresenter(WebAboutActivity.this, socialListener);
        }
    });

    private final String getAppId() {
        Lazy lazy = this.appIdLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    private final InteractionPresenter getMSocialUtils() {
        Lazy lazy = this.socialUtilsLazy;
        KProperty kProperty = $$delegatedProperties[1];
        return (InteractionPresenter) lazy.getValue();
    }

    /**
     * Broadcasts the state first so subscribers elsewhere learn of it, then shows exactly one of
     * the two buttons: true hides "add" and shows "remove", and false does the reverse.
     */
    private final void updateCollectState(boolean z) {
        EventBus.getDefault().post(new WebCollectionStateEvent(getAppId(), z));
        if (z) {
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_app_add);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_app_add");
            textView.setVisibility(View.GONE);
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tv_app_remove);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_app_remove");
            textView2.setVisibility(View.VISIBLE);
            return;
        }
        TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.tv_app_add);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_app_add");
        textView3.setVisibility(View.VISIBLE);
        TextView textView4 = (TextView) _$_findCachedViewById(ViewIds.tv_app_remove);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "tv_app_remove");
        textView4.setVisibility(View.GONE);
    }

    // 添加、移除收藏的结果回调
    private InteractionListenerAdapter socialListener = new InteractionListenerAdapter() {
        @Override
        public void onCollectCreated(boolean z) {
            if (z) {
                updateCollectState(true);
                UiExtensions.showToast(WebAboutActivity.this, "添加成功");
            }
        }

        @Override
        public void onCollectCanceled(boolean z) {
            super.onCollectCanceled(z);
            if (z) {
                updateCollectState(false);
                UiExtensions.showToast(WebAboutActivity.this, "移除成功");
            }
        }
    };

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Serves a view from the cache when present; a lookup that finds nothing is stored as null,
     * and since a null entry reads as a miss, the next call searches the layout again.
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
        return R.layout.activity_web_about;
    }

    /**
     * Wires every click handler first and then sends the details request, whose reply lands in
     * onSuccess.
     */
    @Override
    protected void initView() {
        ((TextView) _$_findCachedViewById(ViewIds.btn_enter)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ((TextView) _$_findCachedViewById(ViewIds.tv_app_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the chat picker; the chosen target comes back through onActivityResult,
                // which completes the share.
                ChatShareUtils.startSelect(WebAboutActivity.this);
            }
        });
        ((TextView) _$_findCachedViewById(ViewIds.tv_app_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Asks the presenter to collect this app under the "APPLICATION" type; the outcome
                // arrives in socialListener.onCollectCreated, not here.
                getMSocialUtils().createCollect(getAppId(), "APPLICATION");
            }
        });
        ((TextView) _$_findCachedViewById(ViewIds.tv_app_remove)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Removal follows the same path and ends in socialListener.onCollectCanceled.
                getMSocialUtils().cancelCollect(getAppId(), "APPLICATION");
            }
        });
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.app_guilds)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the application list, passing this app's id under "app_id".
                startActivity(new Intent(WebAboutActivity.this, AppListActivity.class).putExtra("app_id", getAppId()));
            }
        });
        ((LabelTextView) _$_findCachedViewById(ViewIds.app_feedback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(WebAboutActivity.this, UserFeedbackActivity.class));
            }
        });
        ((LabelTextView) _$_findCachedViewById(ViewIds.app_more_info)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Hands over the id under the same "app_id" key that WebMoreInfoActivity reads for
                // its query.
                startActivity(new Intent(WebAboutActivity.this, WebMoreInfoActivity.class).putExtra("app_id", getAppId()));
            }
        });

        initDate();
    }

    /**
     * Queries APPLICATION_DETAILS_QUERY with this app's id and asks for the reply parsed as
     * ApplicationDetailBean; GuildListFragment sends the same query for its list.
     */
    private void initDate(){
        HttpRequest httpRequest = new HttpRequest(WebAppUrlEnum.APPLICATION_DETAILS_QUERY, true);
        httpRequest.setType(ApplicationDetailBean.class);
        httpRequest.addParam("applicationId", getAppId());
        mHttpHelper.send(httpRequest);
    }

    @Override
    public void onSuccess(BaseRequest baseRequest, Object obj) {
        Intrinsics.checkParameterIsNotNull(baseRequest, "request");
        Intrinsics.checkParameterIsNotNull(obj, "result");
        // Acts only on the details endpoint with a reply of the expected type, so other replies
        // arriving through mHttpHelper are ignored here.
        if (baseRequest.getEndpoint() == WebAppUrlEnum.APPLICATION_DETAILS_QUERY && (obj instanceof ApplicationDetailBean)) {
            ApplicationDetailBean applicationDetailBean = (ApplicationDetailBean) obj;
            String logoUrl2 = applicationDetailBean.getApplication().getLogoUrl();
            // Throws if the reply has no logo URL, and the same holds for the CDN URL below, so a
            // partial reply stops the page from filling.
            Intrinsics.checkExpressionValueIsNotNull(logoUrl2, "result.application.logoUrl");
            this.logoUrl = logoUrl2;
            String cdnUrl2 = applicationDetailBean.getApplication().getCdnUrl();
            Intrinsics.checkExpressionValueIsNotNull(cdnUrl2, "result.application.cdnUrl");
            this.cdnUrl = cdnUrl2;
            ImageLoader.getInstance().load(this.logoUrl).into((ImageView) _$_findCachedViewById(ViewIds.iv_app_logo));
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_app_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_app_name");
            textView.setText(applicationDetailBean.getApplication().getName());
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tv_app_info);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_app_info");
            textView2.setText(applicationDetailBean.getApplication().getDescs());
            // Sets the buttons from the server's collected flag, which also broadcasts that state
            // on EventBus.
            updateCollectState(applicationDetailBean.getApplication().isCollect());
            // A null or an empty guild list hides the whole guild row and skips the logo loop.
            if (applicationDetailBean.getGuildList() == null || applicationDetailBean.getGuildList().isEmpty()) {
                ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.app_guilds);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "app_guilds");
                constraintLayout.setVisibility(View.GONE);
                return;
            }
            // Fills the three logo slots in order from the first three guilds: with two guilds,
            // slots 0 and 1 load images and slot 2 keeps what the layout gives it, and with five
            // guilds only the first three appear.
            Iterable<ImageView> listOf = CollectionsKt.listOf(
                    (ImageView) _$_findCachedViewById(ViewIds.guild_logo1),
                    (ImageView) _$_findCachedViewById(ViewIds.guild_logo2),
                    (ImageView) _$_findCachedViewById(ViewIds.guild_logo3));
            int i = 0;
            for (ImageView imageView : listOf) {
                if (i <= 2) {
                    if (i < applicationDetailBean.getGuildList().size()) {
                        ImageLoader instance = ImageLoader.getInstance();
                        Object obj2 = applicationDetailBean.getGuildList().get(i);
                        Intrinsics.checkExpressionValueIsNotNull(obj2, "result.guildList[i]");
                        instance.loadWithFromUrl(((ApplicationDetailBean.GuildListBean) obj2).getGuildLogoUrl()).into((View) imageView);
                    }
                }
                i++;
            }
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        String appId = getAppId();
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_app_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_app_name");
        String text = textView.getText().toString();
        String str = logoUrl;
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tv_app_info);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_app_info");
        ChatShareUtils.shareApp(this, i, i2, intent, appId, text, str, textView2.getText().toString(), cdnUrl, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The getter builds InteractionPresenter here if it was never used, so there is always an instance
        // to release.
        getMSocialUtils().release();
    }
}
