/*
 * Sets up a title bar with a back button and title text, then hosts RecommendFollowFragment in the
 * contentView container.
 */
package com.misavan.android.lib.weibo.ui.follow;

import android.os.Bundle;

import app.drawable.LayoutIds;
import app.drawable.ViewIds;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;

/**
 * "关注更多": the recommended follows, with the search header.
 */
public class FollowMoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.at_tab_dynamic_list);
        TitleBarBuilder title = new TitleBarBuilder("关注更多");
        title.setShowBack(true);
        title.setShowTitle(true);
        title.applyTo(iTitleBar);
        // On recreation the fragment manager restores the fragment it already holds, and adding
        // again would put a second one in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(ViewIds.contentView, RecommendFollowFragment.Companion.newInstance(true)).commit();
        }
    }
}
