/*
 * Backs a ViewPager with a list of fragments handed in whole; position indexes both the list and
 * the optional titles array.
 */
package com.android.library.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, titled by the matching entry of titles.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept as the given reference; its size is the page count and its entries are the pages.
     */
    private final List<? extends Fragment> fragments;
    /**
     * May be null, and then every page title is null. When it is set, it needs an entry for every
     * position asked for, or the array access throws.
     */
    private final String[] titles;

    public TabFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        this(fm, fragments, null);
    }

    public TabFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles[position];
    }
}
