/*
 * Builds DynamicDetailTabLayout directly in code and reaches its child views through the ViewIds
 * constants. It checks that setTabText uses a zero-based index, so index 1 is the second tab,
 * whose ids end in "radio2". The test then binds the layout to a three-page ViewPager and clicks
 * the third tab. That click should move the pager and leave only the third tab selected with its
 * underline showing.
 */
package com.misavan.android.lib.weibo.ui.dynamic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.drawable.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTabLayoutTest {

    @Test
    public void tabsInflateThroughPinnedIdsAndFollowThePager() {
        Context context = RuntimeEnvironment.getApplication();
        DynamicDetailTabLayout tabs = new DynamicDetailTabLayout(context);
        // Index 1 is the second tab, so its text is read from the radio2 view.
        tabs.setTabText(1, "评论");
        assertEquals("评论", ((TextView) tabs.findViewById(ViewIds.tv_dynamic_detail_radio2)).getText().toString());

        ViewPager pager = new ViewPager(context);
        // This adapter is the smallest one that works: each page is a plain View that is added to
        // and removed from the container, and three pages give position 2 something to land on.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The layout is bound after the adapter is set, since a ViewPager with no adapter ignores
        // setCurrentItem.
        tabs.bindViewPager(pager);

        // The click goes to the tab's ll_ container, not to its text view.
        tabs.findViewById(ViewIds.ll_dynamic_detail_radio3).performClick();

        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.findViewById(ViewIds.tv_dynamic_detail_radio3).isSelected());
        assertEquals(View.VISIBLE, tabs.findViewById(ViewIds.line_dynamic_detail_radio3).getVisibility());
        // Only the selected tab's underline is visible, so the first tab's underline, which was
        // the default, is now GONE.
        assertEquals(View.GONE, tabs.findViewById(ViewIds.line_dynamic_detail_radio1).getVisibility());
    }
}
