package com.android.library.View.RecyclerView;

/**
 * Asked for data by a PullRecyclerView.
 */
public interface OnRefreshListener {

    /**
     * @param isRefresh true for a pull-down (start over), false to load the next page
     */
    void onRefresh(boolean isRefresh);
}
