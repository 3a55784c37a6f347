/*
 * Base for the paged lists on a dynamic's detail page, fed by a DynamicDetailPresenter. onCreate
 * creates the presenter and reads objectId from the arguments. initData routes item clicks to
 * onItemClicked and adds a scroll listener that requests the next page near the end of the list.
 * onRefresh either resets the shared page counter or sets isLoadingMore, then calls the subclass's
 * loadData. Each of the three result callbacks clears isLoadingMore and stops the host activity's
 * refresh indicator, and the list's own pull-to-refresh is disabled.
 */
package com.misavan.android.lib.weibo.ui.dynamic.detail

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import app.drawable.DrawableIds
import app.drawable.LayoutIds
import app.drawable.StringResources
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.android.library.View.RecyclerView.DividerItemDecoration
import com.android.library.net.callback.BaseRequest
import com.android.library.ui.fragment.BaseListFragment
import com.android.library.util.DensityUtils
import com.misavan.android.lib.commonbusiness.weibo.bean.CommentListBean
import com.misavan.android.lib.weibo.bean.TransmitListBean
import com.misavan.android.lib.weibo.bean.detail.LikeBean
import com.misavan.android.lib.weibo.ui.dynamic.DynamicDetailActivity

abstract class DynamicDetailListFragment<T> : BaseListFragment<T>(), DetailListCallback {

    /**
     * Null until onCreate, which is why callers use ?.; it is detached in onDestroy.
     */
    protected var presenter: DynamicDetailPresenter? = null
        private set

    protected val loadMoreView: SimpleLoadMoreView = SimpleLoadMoreView()

    protected val objectIdKey: String = "objectId"
    protected var objectId: String? = null
        private set

    /**
     * Keeps the scroll listener from asking for another page while one is pending. It is set on
     * every load-more and cleared by any result callback.
     */
    protected var isLoadingMore = false
        private set

    override fun getItemLayoutId(): Int {
        return LayoutIds.item_dynamic_detail_comment
    }

    override fun onTransmitLoaded(bean: TransmitListBean) {
        onLoadFinished()
    }

    override fun onLikeLoaded(bean: LikeBean) {
        onLoadFinished()
    }

    override fun onCommentLoaded(bean: CommentListBean) {
        onLoadFinished()
    }

    /**
     * The indicator is stopped only when the host is a DynamicDetailActivity; for any other host
     * this step is skipped.
     */
    private fun onLoadFinished() {
        isLoadingMore = false
        val activity = activity
        if (activity is DynamicDetailActivity) {
            activity.stopRefreshing()
        }
    }

    override fun initData() {
        super.initData()
        pullRecyclerView.recyclerView.isFocusableInTouchMode = false
        pullRecyclerView.recyclerView.requestFocus()
        setEmptyView(getString(StringResources.empty_content), DrawableIds.empty_content_icon)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(view, position)
        }
        mAdapter.setLoadMoreView(loadMoreView)
        pullRecyclerView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView?.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Only downward scrolls can trigger load-more.
                    if (dy > 0) {
                        // Load the next page once the list is scrolled near its end
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        // With 20 items, a last visible position of 10 triggers a load (10 >= 10),
                        // while 9 does not.
                        if (lastVisibleItem >= mAdapter.data.size - 10 && !isLoadingMore) {
                            // No load is requested while the load-more view reports status 4.
                            if (loadMoreView.loadMoreStatus != 4) {
                                onRefresh(false)
                            }
                        }
                    }
                }
            }
        })
    }

    abstract fun onItemClicked(view: View, position: Int)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pullRecyclerView.setRefreshEnable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = DynamicDetailPresenter(this)
        objectId = arguments?.getString(objectIdKey)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    /**
     * true resets the page counter; false marks a load-more as pending. Either way loadData runs,
     * and any exception is printed instead of thrown.
     */
    override fun onRefresh(refresh: Boolean) {
        try {
            if (refresh) {
                DynamicUtils.resetPage()
            } else {
                isLoadingMore = true
            }
            loadData()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onSuccess(request: BaseRequest, result: Any?) {
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val decoration = DividerItemDecoration(ContextCompat.getDrawable(mActivity, DrawableIds.divider_horizontal_line))
        // Sets the divider between rows to 10dp, converted to pixels.
        decoration.setDividerHeight(DensityUtils.dp2px(mActivity, 10f))
        return decoration
    }

    /**
     * Empty by default; subclasses send the actual request.
     */
    open fun loadData() {

    }
}
