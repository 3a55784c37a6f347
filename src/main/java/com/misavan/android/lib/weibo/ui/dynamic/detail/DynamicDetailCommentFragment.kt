/*
 * Shows the comments of a dynamic's detail page as a paged list, with reply previews, like
 * toggling, an avatar-to-chat jump and an image gallery. loadData asks the presenter for comments,
 * newest first. onCommentLoaded merges each page's reply map and passes the comment list to
 * setData. convert then draws each row with its replies, looked up by comment id. A like click
 * stores selectedPosition before calling the lazily built interaction presenter, whose success
 * callbacks change that row's like flag and count. A full refresh clears the reply map before
 * reloading.
 */
package com.misavan.android.lib.weibo.ui.dynamic.detail

import android.os.Bundle
import android.view.View
import app.drawable.ViewIds
import app.ui.util.showToast
import com.chad.library.adapter.base.BaseViewHolder
import com.galvirex.imagegallery.library.fullscreen.FullScreenImageGalleryActivity
import com.misavan.android.lib.commonbusiness.dynamicdetail.item.CommentItemConverter
import com.misavan.android.lib.commonbusiness.social.ChatNavigator
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter as SocialUtils
import com.misavan.android.lib.commonbusiness.weibo.bean.CommentListBean
import com.misavan.android.lib.commonbusiness.weibo.bean.CommentSimpleBean
import com.misavan.android.lib.weibo.bean.TransmitSubjectBean
import com.misavan.android.lib.weibo.ui.dynamic.DynamicDetailActivity
import com.misavan.android.lib.weibo.ui.dynamic.comment.CommentDetailActivity

class DynamicDetailCommentFragment : DynamicDetailListFragment<CommentSimpleBean>() {

    companion object {

        /**
         * Puts the object id in the arguments under objectIdKey, where the base onCreate reads it
         * back. loadData's objectId!! relies on the fragment being built here.
         */
        fun newInstance(objectId: String): DynamicDetailCommentFragment {
            val fragment = DynamicDetailCommentFragment()
            val bundle = Bundle()
            bundle.putString(fragment.objectIdKey, objectId)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Reply previews keyed by comment id, gathered across every loaded page and cleared only on a
     * full refresh.
     */
    private val commentReplyMap = mutableMapOf<String, List<CommentListBean.CommentReplyBean>>()

    override fun loadData() {
        // The page number comes from DynamicUtils, which the base onRefresh resets on a full
        // refresh.
        presenter?.loadComments(objectId!!, "SUBJECT", "GMT_CREATE_DESC", DynamicUtils.currentPage())
    }

    override fun onItemClicked(view: View, position: Int) {
        // A hard cast: hosting this fragment in any other activity throws ClassCastException.
        val activity = activity as DynamicDetailActivity
        CommentDetailActivity.start(
                activity,
                dataList[position].commentId,
                dataList[position].commonObjectId,
                TransmitSubjectBean(activity.dynamicDetail?.getSubjectSimple(), null)
        )
    }

    override fun convert(helper: BaseViewHolder, item: CommentSimpleBean) {
        // A comment with no entry in the map is drawn with null replies.
        CommentItemConverter.Companion.convert(helper, item, commentReplyMap[item.getCommentId()])
    }

    override fun onCommentLoaded(bean: CommentListBean) {
        // operateData runs first, so the reply map and comment list below are read after it.
        bean.operateData()
        val commentReplyMap = bean.getCommentReplyMap()
        if (commentReplyMap != null) {
            // putAll merges pages; a comment id that arrives again replaces its earlier replies.
            this.commentReplyMap.putAll(commentReplyMap)
        }
        setData(bean.getCommentList(), bean.paginator)
        // Runs after setData because the base clears isLoadingMore and stops the activity's
        // refresh indicator.
        super.onCommentLoaded(bean)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            selectedPosition = position
            val viewId = view.getId()
            if (viewId == ViewIds.ll_dynamic_detail_item_liked) {
                if (mAdapter.getData()[position].isLiked) {
                    socialUtils.cancelLike(mAdapter.getData()[position].getCommentId().toString(), "COMMENT")
                } else {
                    socialUtils.like(mAdapter.getData()[position].getCommentId().toString(), "COMMENT")
                }
                // Redraws the row at once; the like flag and count change only later, in the
                // callbacks.
                mAdapter.notifyItemChanged(position)
            } else if (viewId == ViewIds.iv_dynamic_detail_item_icon) {
                ChatNavigator.routeToChatPage(context, mAdapter.getData()[position].commonObjectId, mAdapter.getData()[position].commonObjectType.name)
            } else if (viewId == ViewIds.iv_dynamic_detail_item_desc) {
                val insertProperties = mAdapter.getData()[position].getProperties()
                val middleImageList = insertProperties.getMiddleImageList()
                val imageUrlList = mutableListOf<String>()
                for (middleImageBean in middleImageList) {
                    imageUrlList.add(middleImageBean.url)
                }
                // Passes the URL of every middle image, in order, and opens the gallery at index
                // 0.
                FullScreenImageGalleryActivity.a(context, imageUrlList, 0)
            } else if (viewId == ViewIds.rv_dynamic_detail_item_reply) {
                // Tapping the reply area acts like tapping the item and opens the comment detail.
                onItemClicked(view, position)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading socialUtils here builds it if no like click has happened yet.
        socialUtils.release()
    }

    override fun onRefresh(refresh: Boolean) {
        if (refresh) {
            // Load-more passes false, so replies from earlier pages are kept.
            commentReplyMap.clear()
        }
        super.onRefresh(refresh)
    }

    var selectedPosition: Int = 0

    /**
     * Built on first use. On success, the row at selectedPosition changes, for example a count of
     * 5 becomes 6 after a like and goes back to 5 after a cancel, and then the row is redrawn.
     */
    private val socialUtils by lazy {
        SocialUtils(mActivity, object : InteractionListenerAdapter() {
            override fun onLiked(isSuccess: Boolean) {
                super.onLiked(isSuccess)
                if (isSuccess) {
                    showToast(this@DynamicDetailCommentFragment, "点赞成功")
                    dataList[selectedPosition]?.setLiked(true)
                    dataList[selectedPosition]?.setLikeCount(dataList[selectedPosition]!!.getLikeCount() + 1)
                    mAdapter.notifyItemChanged(selectedPosition)
                }
            }

            override fun onLikeCanceled(isSuccess: Boolean) {
                super.onLikeCanceled(isSuccess)
                if (isSuccess) {
                    showToast(this@DynamicDetailCommentFragment, "取消点赞成功")
                    dataList[selectedPosition]?.setLiked(false)
                    dataList[selectedPosition]?.setLikeCount(dataList[selectedPosition]!!.getLikeCount() - 1)
                    mAdapter.notifyItemChanged(selectedPosition)
                }
            }
        })
    }


}
