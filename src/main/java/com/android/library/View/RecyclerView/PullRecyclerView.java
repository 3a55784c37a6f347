/*
 * Wraps a RecyclerView with a vertical linear layout inside a SwipeRefreshLayout and forwards the
 * common list calls to it. The swipe gesture and autoRefresh both report to this library's
 * OnRefreshListener with true. The platform listener of the same name is set once in the
 * constructor to bridge the two, so callers set theirs through the overloaded
 * setOnRefreshListener. Stopping the indicator is left to the caller through setRefreshing(false).
 */
package com.android.library.View.RecyclerView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView with pull-down refresh.
 */
public class PullRecyclerView extends SwipeRefreshLayout {

    private final RecyclerView recyclerView;
    /**
     * Fully qualified because SwipeRefreshLayout declares its own OnRefreshListener with the same
     * simple name.
     */
    private com.android.library.View.RecyclerView.OnRefreshListener listener;

    public PullRecyclerView(Context context) {
        this(context, null);
    }

    public PullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // A vertical linear layout is the default; setLayoutManager replaces it.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Fills the refresh layout, which wraps a single scrolling child.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Bridges the platform callback to the listener field, which is read at call time, so a
        // listener set later still receives swipes.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh(true);
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Overloads the platform setter rather than overriding it: it takes this library's listener
     * type and leaves the bridge in place.
     */
    public void setOnRefreshListener(com.android.library.View.RecyclerView.OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        // Disabling the layout turns off the swipe gesture; the child list is not disabled.
        setEnabled(enable);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Shows the refresh indicator and asks the listener for the first page.
     */
    public void autoRefresh() {
        // setRefreshing(true) does not call the platform listener, so the listener is called
        // directly here.
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(true);
        }
    }

    public void startRefresh() {
        autoRefresh();
    }
}
