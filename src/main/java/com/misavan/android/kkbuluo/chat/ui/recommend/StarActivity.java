/*
 * Shows the user's followed objects in two pager tabs: one StarFollowFragment for the GUILD_INDEX
 * type and one for USER. The tab selected first comes from the launching intent's default_tab
 * extra. That extra is read lazily, on the first getDefaultTab call in initView, after the pager
 * and tab strip are linked. Views are found once and kept in _$_findViewCache.
 */
package com.misavan.android.kkbuluo.chat.ui.recommend;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.library.ui.adapter.TabFragmentPagerAdapter;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.widget.MyTabLayout;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class StarActivity extends BaseCommonActivity {

    /**
     * Holds one property reference for the default-tab property, built in the static block;
     * getDefaultTab reads it, but its value has no effect on the result.
     */
    static final KProperty[] $$delegatedProperties;

    private HashMap _$_findViewCache;

    /**
     * Titles pair with fragments by index: the first is the GUILD_INDEX fragment and the second
     * the USER fragment.
     */
    private final String[] titles = new String[]{"公会号", "达人"};

    private final ArrayList<Fragment> fragments = new ArrayList();
    /**
     * Assigned in the constructor, but the intent is read only on the first getDefaultTab call,
     * because the launching intent is not yet attached while the constructor runs.
     */
    private final Lazy defaultTab$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl defaultProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(StarActivity.class), "default", "getDefault()I");
        Reflection.property1(defaultProperty);
        properties[0] = defaultProperty;
        $$delegatedProperties = properties;
    }

    public StarActivity() {
        // Reads the tab to open first from the launching intent
        final class DefaultTabInitializer extends Lambda implements Function0 {
            DefaultTabInitializer() {
                super(0);
            }

            public final int readDefaultTab() {
                // A missing extra gives 0, the first tab; for example, default_tab 1 opens the
                // second tab.
                return StarActivity.this.getIntent().getIntExtra("default_tab", 0);
            }

            @Override
            public Object invoke() {
                return readDefaultTab();
            }
        }
        defaultTab$delegate = LazyKt.lazy(new DefaultTabInitializer());
    }

    /**
     * Later calls return the cached value, so changing the intent afterwards does not move the
     * selected tab.
     */
    private final int getDefaultTab() {
        Lazy delegate = this.defaultTab$delegate;
        KProperty property = $$delegatedProperties[0];
        return ((Number)delegate.getValue()).intValue();
    }

    @Override
    protected void initView() {
        this.setTitle(R.string.ma_focus);
        // The order of these adds sets the tab order, which must match titles.
        this.fragments.add(StarFollowFragment.newInstance("GUILD_INDEX"));
        this.fragments.add(StarFollowFragment.newInstance("USER"));
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(this.getSupportFragmentManager(), this.fragments, this.titles);
        ViewPager pager = (ViewPager)this._$_findCachedViewById(ViewIds.group_view_pager);
        pager.setAdapter(adapter);
        pager = (ViewPager)this._$_findCachedViewById(ViewIds.group_view_pager);
        // Keeps one page on each side of the current page alive.
        pager.setOffscreenPageLimit(1);
        ((MyTabLayout)this._$_findCachedViewById(ViewIds.group_tab_layout)).setTabHeight(40).setupWithViewPager((ViewPager)this._$_findCachedViewById(ViewIds.group_view_pager));
        ((MyTabLayout)this._$_findCachedViewById(ViewIds.group_tab_layout)).setSelectTab(this.getDefaultTab());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_recommend_user;
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        // A missing or null entry falls back to findViewById; a null result is stored but looked
        // up again on the next call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }


}
