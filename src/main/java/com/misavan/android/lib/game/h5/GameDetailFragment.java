/*
 * Hosts a two-page pager for one game, with a comment list and a notice page, and labels it from
 * tabTitles. The game id is read lazily from the arguments and is used once to build both child
 * fragments. View lookups go through a per-view cache, and the tabTags and tabLines lazies are
 * replaced in onDestroyView so that a recreated view resolves new widgets. initView connects tab
 * clicks to the pager and page changes to highlightTab, which keeps the selected label and its
 * underline in step. refreshCommentFragments lets callers reload the comment page from its first
 * page.
 */
package com.misavan.android.lib.game.h5;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.library.ui.adapter.TabFragmentPagerAdapter;
import com.android.library.ui.fragment.LibraryBaseFragment;
import com.game.app.base.R;
import com.misavan.android.lib.commonbusiness.widget.SelectTextView;
import com.misavan.android.lib.kt_commonbusiness.base.BaseFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class GameDetailFragment extends BaseFragment {
    public static final Factory FACTORY = new Factory();
    /**
     * The order must match both the child fragment list and the tab views: index 0 is the comments
     * and index 1 is the notices.
     */
    private final String[] tabTitles = new String[]{"点评", "公告"};
    /**
     * Resolves to "" when the arguments are missing or have no game id.
     */
    private final Lazy gameId$delegate = LazyKt.lazy(new GameIdProvider());
    /**
     * Created once per fragment instance and not reset in onDestroyView, so the same child
     * instances are reused when the view is recreated.
     */
    private final Lazy fragments$delegate = LazyKt.lazy(new FragmentsProvider());

    /**
     * Resolved on first access and kept until the view is destroyed, so first access must come
     * after the view exists.
     */
    private Lazy tabTags$delegate = LazyKt.lazy(new TabTagsProvider());
    /**
     * Like tabTags, this is resolved on first access and replaced when the view is destroyed.
     */
    private Lazy tabLines$delegate = LazyKt.lazy(new TabLinesProvider());

    private final String getGameId() {
        Lazy lazy = this.gameId$delegate;
        KProperty property = $$delegatedProperties[0];
        return (String) lazy.getValue();
    }

    private final List<LibraryBaseFragment> getFragments() {
        Lazy lazy = this.fragments$delegate;
        KProperty property = $$delegatedProperties[1];
        return (List) lazy.getValue();
    }

    private final SelectTextView[] getTabTags() {
        Lazy lazy = this.tabTags$delegate;
        KProperty property = $$delegatedProperties[2];
        return (SelectTextView[]) lazy.getValue();
    }

    private final View[] getTabLines() {
        Lazy lazy = this.tabLines$delegate;
        KProperty property = $$delegatedProperties[3];
        return (View[]) lazy.getValue();
    }

    /**
     * Selects the tag at pos and shows its line, and deselects every other tag and hides its line.
     * For example, pos 1 hides the first line and marks only the second tag; a pos outside the
     * range clears all of them.
     */
    private final void highlightTab(int pos) {
        int length = this.getTabTags().length;

        for (int i = 0; i < length; ++i) {
            SelectTextView[] tabTags = this.getTabTags();
            if (i == pos) {
                View tab = tabTags[i];
                tab.setSelected(true);
                View line = this.getTabLines()[i];
                line.setVisibility(View.VISIBLE);
            } else {
                View tab = tabTags[i];
                tab.setSelected(false);
                View line = this.getTabLines()[i];
                line.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_detail;
    }

    @Override
    protected void initView() {
        int index = 0;
        SelectTextView[] selectTextViews = this.getTabTags();
        int titleIndex = 0;

        // titleIndex walks tabTitles in step with the tag views, so tabTitles needs at least as
        // many entries as there are tags; both hold two.
        for (int length = selectTextViews.length; index < length; ++index) {
            SelectTextView selectTextView = selectTextViews[index];
            selectTextView.setText(this.tabTitles[titleIndex++]);
        }

        ViewPager viewPager = (ViewPager) this._$_findCachedViewById(R.id.viewpager);
        // Uses the child fragment manager so the pages belong to this fragment.
        viewPager.setAdapter(new TabFragmentPagerAdapter(this.getChildFragmentManager(), (List) this.getFragments(), this.tabTitles));
        ViewPager limitPager = (ViewPager) this._$_findCachedViewById(R.id.viewpager);
        // With two pages, a limit of 2 keeps both pages attached while the user switches tabs.
        limitPager.setOffscreenPageLimit(2);
        index = 0;

        int tabCount;
        for (tabCount = this.getTabTags().length; index < tabCount; ++index) {
            // A separate final copy for each listener, so each tab opens its own page.
            final int position = index;
            this.getTabTags()[index].setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ViewPager viewpager = (ViewPager) _$_findCachedViewById(R.id.viewpager);
                    viewpager.setCurrentItem(position);
                }
            });
        }

        ((ViewPager) this._$_findCachedViewById(R.id.viewpager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlight in step with both swipes and tab clicks.
                highlightTab(position);
            }
        });
        ViewPager startPager = (ViewPager) this._$_findCachedViewById(R.id.viewpager);
        // Selecting page 0 may not fire a page-change event, so highlightTab(0) is called directly
        // to mark the first tab.
        startPager.setCurrentItem(0);
        this.highlightTab(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
        // New lazies drop the arrays that hold views from the destroyed view, so the next access
        // looks them up again in the new view.
        this.tabTags$delegate = LazyKt.lazy(new TabTagsProvider());
        this.tabLines$delegate = LazyKt.lazy(new TabLinesProvider());
    }

    /**
     * Calls onRefresh(true) on each comment child, which resets paging and reloads from the first
     * page; the first call also creates the child fragments if they do not exist yet.
     */
    public final void refreshCommentFragments() {
        for (LibraryBaseFragment fragment : this.getFragments()) {
            if (fragment instanceof GameCommentFragment) {
                ((GameCommentFragment) fragment).onRefresh(true);
            }
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * On a miss, the view is found from the root and stored. Without a root view it returns null
     * and stores nothing. An id that is not found stores null, so the next call searches again.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
    final class FragmentsProvider extends Lambda<List<? extends LibraryBaseFragment>> implements Function0<List<? extends LibraryBaseFragment>> {

        @Override
        public final List<LibraryBaseFragment> invoke() {
            // Both children get the same game id, in the order that matches tabTitles.
            return CollectionsKt.listOf(new LibraryBaseFragment[]{GameCommentFragment.FACTORY.newInstance(getGameId()), GameNoticeFragment.Companion.newInstance(getGameId())});
        }

        FragmentsProvider() {
            super(0);
        }

    }
    private HashMap viewCache;
    final class GameIdProvider extends Lambda<String> implements Function0<String> {

        @Override
        public final String invoke() {
            Bundle arguments = GameDetailFragment.this.getArguments();
            if (arguments != null) {
                String id = arguments.getString("gameId");
                if (id != null) {
                    return id;
                }
            }

            return "";
        }

        GameIdProvider() {
            super(0);
        }

    }

    final class TabTagsProvider extends Lambda<SelectTextView[]> implements Function0<SelectTextView[]> {

        @Override
        public final SelectTextView[] invoke() {
            // Two tag views in tab order; each is null if the view does not exist yet.
            return new SelectTextView[]{(SelectTextView) GameDetailFragment.this._$_findCachedViewById(R.id.tv_game_detail_fragment_tag1), (SelectTextView) GameDetailFragment.this._$_findCachedViewById(R.id.tv_game_detail_fragment_tag2)};
        }

        TabTagsProvider() {
            super(0);
        }

    }

    final class TabLinesProvider extends Lambda<View[]> implements Function0<View[]> {

        @Override
        public final View[] invoke() {
            return new View[]{GameDetailFragment.this._$_findCachedViewById(R.id.line_game_detail_fragment_radio1), GameDetailFragment.this._$_findCachedViewById(R.id.line_game_detail_fragment_radio2)};
        }

        TabLinesProvider() {
            super(0);
        }

    }
    static final KProperty[] $$delegatedProperties;
    public static final class Factory {
        /**
         * Stores gameId under the "gameId" key that GameIdProvider reads.
         */
        public final GameDetailFragment newInstance(String gameId) {
            GameDetailFragment fragment = new GameDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", gameId);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }

    }

    static {
        PropertyReference1Impl gameIdProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameDetailFragment.class), "gameId", "getGameId()Ljava/lang/String;");
        Reflection.property1(gameIdProperty);
        PropertyReference1Impl fragmentsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameDetailFragment.class), "fragments", "getFragments()Ljava/util/List;");
        Reflection.property1(fragmentsProperty);
        PropertyReference1Impl tabTagsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameDetailFragment.class), "tabTags", "getTabTags()[Lcom/misavan/android/lib/commonbusiness/widget/SelectTextView;");
        Reflection.property1(tabTagsProperty);
        PropertyReference1Impl tabLinesProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameDetailFragment.class), "tabLines", "getTabLines()[Landroid/view/View;");
        Reflection.property1(tabLinesProperty);
        $$delegatedProperties = new KProperty[]{gameIdProperty, fragmentsProperty, tabTagsProperty, tabLinesProperty};

    }
}
