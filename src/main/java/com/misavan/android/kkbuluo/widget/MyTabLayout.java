/*
 * A TabLayout with chainable helpers for setting the titles and the height, plus selection by
 * index that ignores bad positions.
 */
package com.misavan.android.kkbuluo.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The tab strip of the list pages: titles given in code, a height in dp, a tab picked by position.
 */
public class MyTabLayout extends TabLayout {
    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout setTabTitles(String... titles) {
        // Clears the existing tabs first, so calling this again replaces the tabs rather than
        // appending. With no titles the strip ends up empty.
        removeAllTabs();
        for (String title : titles) {
            addTab(newTab().setText(title));
        }
        return this;
    }

    public MyTabLayout setTabHeight(int dp) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Converts dp to pixels and truncates: 40 dp at density 2.75 gives 110 px. getLayoutParams
        // must not be null, so call this after the view is in a layout.
        params.height = (int) (dp * getResources().getDisplayMetrics().density);
        setLayoutParams(params);
        return this;
    }

    public void setSelectTab(int position) {
        Tab tab = getTabAt(position);
        // getTabAt returns null for an out-of-range position, and that case is skipped silently.
        if (tab != null) {
            tab.select();
        }
    }
}
