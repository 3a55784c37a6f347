/*
 * Builds a two-tab collection screen: a ViewPager with a collected-subject list page and a game
 * page, plus a row of tab layouts, labels and underlines that follow the pager. initView calls
 * setupTabs, which creates the page fragments and gathers the tab views from the layout. It then
 * wires tab clicks to the pager and page selection back to updateTabSelection, and starts on page
 * 0. Views come from a per-fragment id cache that _$_findCachedViewById fills on demand and
 * onDestroyView empties, so a recreated view is looked up afresh.
 */
package com.misavan.android.lib.weibo.ui.collect;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.drawable.LayoutIds;
import app.drawable.ViewIds;
import app.subject.query.SubjectApi;

import com.misavan.android.lib.commonbusiness.widget.SelectTextView;
import com.misavan.android.lib.kt_commonbusiness.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyCollectFragment extends BaseFragment {

  /**
   * Refilled by setupTabs; clearing it first keeps repeated calls from stacking extra pages.
   */
  private final ArrayList<Fragment> fragments = new ArrayList<>();
  private TextView[] tabTexts;
  private View[] tabLayouts;
  private View[] tabLines;
  /**
   * One title per page in fragments, in the same order, handed to the pager adapter.
   */
  private String[] tabTitles = new String[]{"动态", "游戏"};
  /**
   * Maps a boxed Integer view id to the View found for it; created on the first lookup.
   */
  private HashMap _$_findViewCache;

  @Override
  protected int getLayoutId() {
    return LayoutIds.fragment_my_collect;
  }

  @Override
  protected void initView() {
    super.initView();
    setupTabs();
  }

  private final void setupTabs() {
    // The order of these adds fixes the page indexes: 0 is the collected subject list and 1 is the
    // game list, matching tabTitles and the three tab arrays.
    this.fragments.clear();
    this.fragments.add(UrlTypeListFragment.newInstance(SubjectApi.MY_COLLECT_SUBJECT_QUERY.name()));
    this.fragments.add(new MyCollectGameFragment());
    View[] viewArr = new View[2];
    viewArr[0] = (LinearLayout) _$_findCachedViewById(ViewIds.ll_my_collect_radio1);
    // The second tab's views use the radio3 ids; index 1 of each tab array must stay aligned with
    // page 1.
    LinearLayout ll_my_collect_radio2 = (LinearLayout) _$_findCachedViewById(ViewIds.ll_my_collect_radio3);
    viewArr[1] = ll_my_collect_radio2;
    this.tabLayouts = viewArr;
    TextView[] textViewArr = new TextView[2];
    textViewArr[0] = (SelectTextView) _$_findCachedViewById(ViewIds.tv_my_collect_radio1);
    SelectTextView tv_my_collect_radio2 = (SelectTextView) _$_findCachedViewById(ViewIds.tv_my_collect_radio3);
    textViewArr[1] = tv_my_collect_radio2;
    this.tabTexts = textViewArr;
    View[] viewArr2 = new View[2];
    viewArr2[0] = _$_findCachedViewById(ViewIds.line_my_collect_radio1);
    View line_my_collect_radio2 = _$_findCachedViewById(ViewIds.line_my_collect_radio3);
    viewArr2[1] = line_my_collect_radio2;
    this.tabLines = viewArr2;
    View[] viewArr3 = this.tabLayouts;
    int length = viewArr3.length;
    // Clicking a tab switches the pager to that tab's page.
    for (int position = 0; position < length; position++) {
      View[] viewArr4 = this.tabLayouts;
      // Copied into a final local so each listener keeps its own index; clicking tab 1 sets page
      // 1.
      final int i = position;
      viewArr4[position].setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          ViewPager pager2 = (ViewPager) MyCollectFragment.this._$_findCachedViewById(ViewIds.viewpager);
          pager2.setCurrentItem(i);
        }
      });
    }
    ViewPager pager2 = (ViewPager) _$_findCachedViewById(ViewIds.viewpager);
    // The adapter receives the same fragment list and titles, so page i and tab i always refer to
    // the same entry.
    pager2.setAdapter(new com.android.library.ui.adapter.TabFragmentPagerAdapter(getChildFragmentManager(), this.fragments, this.tabTitles));
    ((ViewPager) _$_findCachedViewById(ViewIds.viewpager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // A tab click also arrives here, because it changes the page through setCurrentItem.
        selectTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    ViewPager pager3 = (ViewPager) _$_findCachedViewById(ViewIds.viewpager);
    pager3.setCurrentItem(0);
    // The first highlight is applied directly rather than left to the page listener.
    updateTabSelection(0);
  }

  private final void selectTab(int index) {
    updateTabSelection(index);
  }

  // Highlights the tab at the given index and shows only its underline.
  private final void updateTabSelection(int index) {
    TextView[] textViewArr = this.tabTexts;
    int length = textViewArr.length;
    // The loop runs over the length of tabTexts and indexes tabLines with the same i, so both
    // arrays must be the same size; with index 1, tab 0 loses its selection and line while tab 1
    // gains them.
    for (int i = 0; i < length; i++) {
      TextView[] textViewArr2 = this.tabTexts;
      if (i == index) {
        textViewArr2[i].setSelected(true);
        View[] viewArr = this.tabLines;
        // Unselected underlines are GONE, so they take up no space.
        viewArr[i].setVisibility(View.VISIBLE);
      } else {
        textViewArr2[i].setSelected(false);
        View[] viewArr3 = this.tabLines;
        viewArr3[i].setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }

  @Override
  public View _$_findCachedViewById(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
    // On a miss with no root view, null is returned and nothing is cached; otherwise the
    // findViewById result is stored, and a stored null is looked up again on the next call.
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      this._$_findViewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    // Only the entries are cleared, so the map is reused; if no lookup has ever happened, the map
    // is still null and nothing is done.
    HashMap hashMap = this._$_findViewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }
}
