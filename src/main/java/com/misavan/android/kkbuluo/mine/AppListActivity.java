/*
 * Shows one page inside a view pager, chosen from the optional "app_id" string extra of the
 * launching intent. When that extra is present and non-empty the page is a GuildListFragment for
 * it; otherwise it is an ApplicationAdapter fragment. getLayoutResID supplies the layout, initView
 * sets the title and builds the page, and onActivityResult builds it again. The id is read from
 * the intent once and then reused, and looked-up views are kept in a per-activity map from id to
 * view.
 */
package com.misavan.android.kkbuluo.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.android.library.ui.adapter.TabFragmentPagerAdapter;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.webapp.GuildListFragment;
import com.misavan.android.kkbuluo.widget.MyTabLayout;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppListActivity extends BaseCommonActivity {

    /**
     * The extra is read on first access only and then kept, so a later setIntent is not seen. NONE
     * mode skips locking, so this should be touched from one thread only.
     */
    private final Lazy appId$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<String>() {
        @Override
        public final String invoke() {
            return getIntent().getStringExtra("app_id");
        }
    });
    private HashMap _$_findViewCache;
    /**
     * The same list is reused on every rebuild and cleared before each fill, so it holds exactly
     * one fragment after initDate.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    // Property metadata for the lazily delegated appId
    static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        // Builds the reflective descriptor of the appId property; getAppId2 reads it back from
        // index 0.
        PropertyReference1Impl appIdProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppListActivity.class), "appId", "getAppId()Ljava/lang/String;");
        Reflection.property1(appIdProperty);
        properties[0] = appIdProperty;
        delegatedProperties = properties;
    }

    private final String getAppId2() {
        Lazy n = this.appId$delegate;
        KProperty p = AppListActivity.delegatedProperties[0];
        // Returns null when the intent has no "app_id" extra.
        return ((String) n.getValue());
    }

    private final void initDate() {
        CharSequence appId = getAppId2();
        // Without this clear, each rebuild from onActivityResult would append another page to the
        // list.
        this.fragments.clear();
        // An empty string counts as a missing id. For example, "" gives the ApplicationAdapter
        // page, while "42" gives GuildListFragment.newInstance("42").
        if (appId == null || appId.length() == 0) {
            this.fragments.add(new ApplicationAdapter());
        } else {
            this.fragments.add(GuildListFragment.newInstance(this.getAppId2()));
        }
        // A new adapter is created on each call, always over the same list.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(this.getSupportFragmentManager(), this.fragments);
        ViewPager pager = (ViewPager) this._$_findCachedViewById(ViewIds.group_view_pager);
        pager.setAdapter(adapter);
        HorizontalScrollView tabLayout = (MyTabLayout) this._$_findCachedViewById(ViewIds.group_tab_layout);
        // The tab strip is hidden and takes no space, because only one page is ever added here.
        tabLayout.setVisibility(View.GONE);
        ((ViewPager) this._$_findCachedViewById(ViewIds.group_view_pager)).setPadding(0, 0, 0, 0);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        // A miss is stored as null, which get cannot tell apart from an absent key, so a view that
        // does not exist is searched for again on every call.
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_recommend_user;
    }

    @Override
    protected void initView() {
        this.setTitle(R.string.my_app);
        this.initDate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds the page after every returned result, whatever the request or result code.
        this.initDate();
    }
}
