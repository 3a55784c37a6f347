/*
 * Hosts the recommendation list in a tabbed pager. It builds one RecommendRegisterFragment for the
 * SUCCESS status and gives it, with the titles, to TabFragmentPagerAdapter. It then links the tab
 * strip to the pager, selects tab 0, and hides the strip so only the pager content shows. Views
 * are found once and kept in _$_findViewCache.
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

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendUserActivity extends BaseCommonActivity {

    private HashMap _$_findViewCache;

    /**
     * Tab titles, in the order the pager adapter receives them.
     */
    private final String[] titles = new String[]{"推荐成功", "待加入"};

    private final ArrayList<Fragment> fragments = new ArrayList();

    static {
        // Creates a ConstructorMarker and discards it.
        new RecommendUserActivity.ConstructorMarker(null);
    }

    @Override
    protected void initView() {
        this.setTitle(R.string.my_recommend);
        this.fragments.add(RecommendRegisterFragment.newInstance("SUCCESS"));
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(this.getSupportFragmentManager(), this.fragments, this.titles);
        ViewPager pager = (ViewPager)this._$_findCachedViewById(ViewIds.group_view_pager);
        pager.setAdapter(adapter);
        pager = (ViewPager)this._$_findCachedViewById(ViewIds.group_view_pager);
        // Keeps one page on each side of the current page alive.
        pager.setOffscreenPageLimit(1);
        ((MyTabLayout)this._$_findCachedViewById(ViewIds.group_tab_layout)).setTabHeight(40).setupWithViewPager((ViewPager)this._$_findCachedViewById(ViewIds.group_view_pager));
        ((MyTabLayout)this._$_findCachedViewById(ViewIds.group_tab_layout)).setSelectTab(0);
        MyTabLayout tabLayout = (MyTabLayout)this._$_findCachedViewById(ViewIds.group_tab_layout);
        // The tabs stay wired to the pager but are set to GONE, so they take no layout space.
        tabLayout.setVisibility(View.GONE);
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


    /**
     * Holds no state; the static block creates one and discards it.
     */
    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
