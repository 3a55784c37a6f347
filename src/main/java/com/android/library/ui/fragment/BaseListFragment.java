/*
 * Sets up the list in onViewCreated and starts loading in onActivityCreated, the order the
 * fragment lifecycle calls them. A subclass gives rows either through getItemLayoutId plus convert
 * or through its own createAdapter. It handles its answers through the HttpCallback hooks of
 * LibraryBaseFragment and passes each page to setData. The ListController in pageHelper holds the
 * paging state. A failure calls setData(null, null) so the controller can end the refresh.
 */
package com.android.library.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.library.View.RecyclerView.BaseAdapter;
import com.android.library.View.RecyclerView.ListController;
import com.android.library.View.RecyclerView.MultiLayoutAdapter;
import com.android.library.View.RecyclerView.OnRefreshListener;
import com.android.library.View.RecyclerView.PullRecyclerView;
import com.android.library.bean.PaginatorBean;
import com.android.library.net.callback.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONObject;

import java.util.List;

import app.lib.res.R;

/**
 * A fragment that shows one paged list: the first PullRecyclerView of its layout, an adapter
 * binding rows through convert(), and paging by pageHelper.
 * The first page is asked for (onRefresh(true)) once the fragment is set up.
 */
public abstract class BaseListFragment<T> extends LibraryBaseFragment
        implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * All three fields are null until onViewCreated, so setEmptyView, setData, getDataList and
     * getCurrentPage need the view to exist.
     */
    protected PullRecyclerView pullRecyclerView;
    protected BaseAdapter<T> mAdapter;
    protected ListController<T, BaseAdapter<T>> pageHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_layout;
    }

    /**
     * The row layout of the default adapter.
     */
    protected int getItemLayoutId() {
        // The default adapter uses this layout for every row, so a subclass that keeps
        // createAdapter overrides it.
        return 0;
    }

    /**
     * Called for every row by both the default adapter and a MultiLayoutAdapter, so one override
     * covers both.
     */
    protected void convert(BaseViewHolder helper, T item) {
    }

    protected BaseAdapter<T> createAdapter() {
        return new BaseAdapter<T>(getItemLayoutId()) {
            @Override
            public void onBindViewHolder(BaseViewHolder helper, T item) {
                BaseListFragment.this.convert(helper, item);
            }
        };
    }

    /**
     * Returning null adds no decoration.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * Called for every scroll event of the list, after the RecyclerView reports it.
     */
    protected void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain a PullRecyclerView; with none this is null and the calls below
        // throw.
        pullRecyclerView = findPullRecyclerView(view);
        mAdapter = createAdapter();
        // A MultiLayoutAdapter from createAdapter gets a binder that sends binding to convert too.
        if (mAdapter instanceof MultiLayoutAdapter) {
            ((MultiLayoutAdapter<T>) mAdapter).setItemBinder(new MultiLayoutAdapter.ItemBinder<T>() {
                @Override
                public void bind(BaseViewHolder helper, T item) {
                    convert(helper, item);
                }
            });
        }
        // The fragment takes item and child clicks itself; the default handlers below do nothing.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            pullRecyclerView.addItemDecoration(decoration);
        }
        pullRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                BaseListFragment.this.onScrolled(recyclerView, dx, dy);
            }
        });
        // Built last, after the adapter, decoration and scroll listener are in place, with this
        // fragment as its refresh listener.
        pageHelper = new ListController<>(pullRecyclerView, mAdapter, this);
    }

    /**
     * Depth-first search in pre-order: the view itself first, then its children in index order.
     * For example, a root holding child A, which wraps list P1, and then list P2 as child B,
     * returns P1.
     */
    private static PullRecyclerView findPullRecyclerView(View view) {
        if (view instanceof PullRecyclerView) {
            return (PullRecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PullRecyclerView found = findPullRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super, so the base class's initView and initData have already run, and
        // pageHelper exists because onViewCreated came first.
        pullRecyclerView.autoRefresh();
    }

    public void setEmptyView(String text, int iconRes) {
        // The empty view is attached to the inner RecyclerView that PullRecyclerView exposes.
        mAdapter.setEmptyView(text, iconRes, pullRecyclerView.getRecyclerView());
    }

    /**
     * One page of rows; a null list marks a failed request.
     */
    public void setData(List<T> list, PaginatorBean paginator) {
        pageHelper.setData(list, paginator);
    }

    public List<T> getDataList() {
        return mAdapter.getData();
    }

    public int getCurrentPage() {
        return pageHelper.getCurrentPage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Ends the refresh, lets the failed page be asked for again, and shows the error.
     */
    @Override
    public void onFailed(BaseRequest request, JSONObject error, boolean localError) throws Exception {
        // Replaces the base onFailed without calling super, so the activity's
        // operateErrorResponseMessage is not used for list pages.
        setData(null, null);
        showErrorMsg(error);
    }

    protected void showErrorMsg(JSONObject error) {
        // optString gives "" for a missing key, so a missing or empty message shows no toast.
        if (error != null && error.optString("message").length() > 0) {
            showToast(error.optString("message"));
        }
    }

}
