/*
 * Custom three-tab header that inflates its own layout and follows a ViewPager. Tapping a tab's
 * container moves the pager to that index, and the pager's page-selected callback marks the
 * matching tab text as selected and shows only that tab's underline. The three arrays are filled
 * in the constructor, so every other method relies on initView having run. They are indexed in
 * parallel: index i means the same tab in each array.
 */
package com.misavan.android.lib.weibo.ui.dynamic.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.drawable.LayoutIds;
import app.drawable.ViewIds;

public class DynamicDetailTabLayout extends FrameLayout {

    private View[] radioLayouts;

    private TextView[] radioTexts;

    private View[] lineViews;

    public DynamicDetailTabLayout(Context context) {
        this(context, null);
    }

    public DynamicDetailTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicDetailTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Walks all three tabs so that exactly one tab ends up selected with a visible underline, or
     * none when selectIndex is outside 0..2. The other underlines are set to GONE, so they take no
     * space.
     */
    private void selectTab(int selectIndex) {
        for (int i = 0; i < radioTexts.length; i++) {
            if (i == selectIndex) {
                radioTexts[i].setSelected(true);
                lineViews[i].setVisibility(View.VISIBLE);
            } else {
                radioTexts[i].setSelected(false);
                lineViews[i].setVisibility(View.GONE);
            }
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children become this FrameLayout's own and the
        // findViewById calls below search them directly.
        inflater.inflate(LayoutIds.dynamic_detail_tab, this, true);

        radioLayouts = new View[3];
        radioLayouts[0] = findViewById(ViewIds.ll_dynamic_detail_radio1);
        radioLayouts[1] = findViewById(ViewIds.ll_dynamic_detail_radio2);
        radioLayouts[2] = findViewById(ViewIds.ll_dynamic_detail_radio3);

        radioTexts = new TextView[3];
        radioTexts[0] = (TextView) findViewById(ViewIds.tv_dynamic_detail_radio1);
        radioTexts[1] = (TextView) findViewById(ViewIds.tv_dynamic_detail_radio2);
        radioTexts[2] = (TextView) findViewById(ViewIds.tv_dynamic_detail_radio3);

        lineViews = new View[3];
        lineViews[0] = findViewById(ViewIds.line_dynamic_detail_radio1);
        lineViews[1] = findViewById(ViewIds.line_dynamic_detail_radio2);
        lineViews[2] = findViewById(ViewIds.line_dynamic_detail_radio3);
    }

    /**
     * index must be 0..2; any other value throws ArrayIndexOutOfBoundsException because radioTexts
     * has a fixed length of 3.
     */
    public void setTabText(int index, String text) {
        radioTexts[index].setText(text);
    }

    public void bindViewPager(ViewPager pager) {
        for (int i = 0; i < radioLayouts.length; i++) {
            // Copy of the loop counter so the anonymous listener captures a fixed index; a click
            // on tab i then always requests page i.
            int finalI = i;
            radioLayouts[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(finalI);
                }
            });
        }

        // Only page selection is handled; scroll and scroll-state events are ignored. The
        // highlight changes whenever the pager reports a newly selected page, whether that came
        // from a swipe or from a tab click above.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
