/*
 * Pairs one tab view with the fragment it shows. MainTabLayout stores these in order, so one list
 * index names both a tab and a page.
 */
package com.misavan.android.lib.commonbusiness.widget.maintab;

import android.support.v4.app.Fragment;

public class MainTabItem {
    private MainTabView tabView;
    private Fragment fragment;

    public MainTabItem(MainTabView tabView, Fragment fragment) {
        this.tabView = tabView;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public MainTabView getTabView() {
        return tabView;
    }
}
