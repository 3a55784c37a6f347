/*
 * Sits between a PullRecyclerView, its adapter and a caller's listener, routing both pull-down and
 * load-more through onRefresh. currentPage is the only state it keeps: a pull-down resets it to 1,
 * and setData advances it only after a page whose paginator reports a next page.
 */
package com.android.library.View.RecyclerView;

import com.android.library.bean.PaginatorBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Pages a list into an adapter: the first page replaces the rows, later pages append, the last
 * page stops load-more, and a failed page is asked for again when its footer is tapped. Pull-down
 * and load-more reach the listener as onRefresh(true) and onRefresh(false); getCurrentPage() is
 * the page to ask for.
 */
public class ListController<T, A extends BaseAdapter<T>> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private final PullRecyclerView pullRecyclerView;
    private final A adapter;
    private final OnRefreshListener listener;
    /**
     * The page the next request should fetch, starting at 1.
     */
    private int currentPage = 1;

    public ListController(PullRecyclerView pullRecyclerView, A adapter, OnRefreshListener listener) {
        this.pullRecyclerView = pullRecyclerView;
        this.adapter = adapter;
        this.listener = listener;
        // Registering the controller as both the refresh and the load-more listener means the
        // caller only ever sees onRefresh.
        pullRecyclerView.setAdapter(adapter);
        pullRecyclerView.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, pullRecyclerView.getRecyclerView());
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void reset() {
        currentPage = 1;
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        if (isRefresh) {
            // The reset comes before the listener runs, so the caller reads page 1 from
            // getCurrentPage().
            reset();
        }
        if (listener != null) {
            listener.onRefresh(isRefresh);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        onRefresh(false);
    }

    /**
     * One answer for getCurrentPage(); a null list means the request failed.
     */
    public void setData(List<T> list, PaginatorBean paginator) {
        // The indicator is stopped on every answer, whether it failed or not.
        pullRecyclerView.setRefreshing(false);
        if (list == null) {
            // currentPage is left unchanged, so a retry asks for the same page again.
            adapter.loadMoreFail();
            return;
        }
        // Example: page 1 of 3 replaces the rows and moves on to page 2; page 3 appends,
        // hasNextPage is false, so load-more ends and currentPage stays 3.
        if (currentPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // A missing paginator is treated as the last page.
        if (paginator != null && paginator.hasNextPage()) {
            currentPage++;
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }
}
