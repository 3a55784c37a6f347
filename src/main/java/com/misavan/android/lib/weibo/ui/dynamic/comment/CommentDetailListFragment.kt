/*
 * Shows one comment as a list header above its paged replies, loading both through
 * CommentPresenterImpl, which calls back showCommentDetail and showCommentReplies. A pull refresh
 * queries the comment detail, and loading more queries the replies page by page. The header view
 * is inflated once and reused, with its texts overwritten on each detail result. The reply count
 * goes to CommentDetailActivity's title, and a tapped reply opens that activity's input popup for
 * that reply.
 */
package com.misavan.android.lib.weibo.ui.dynamic.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.drawable.LayoutIds
import app.drawable.ViewIds
import app.ui.richtext.RichTextHelper
import com.android.library.ui.fragment.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.misavan.android.lib.weibo.bean.comment.CommentReplyListBean
import com.misavan.android.lib.weibo.bean.comment.CommentReplySimpleBean
import com.misavan.android.lib.weibo.bean.detail.CommentDetailBean

/**
 * A comment above its replies. The host's title counts the replies; a reply row opens the input
 * to answer that reply.
 */
class CommentDetailListFragment : BaseListFragment<CommentReplySimpleBean>(), CommentView {

    companion object CommentDetailListFragmentFactory {
        /**
         * Build the fragment only through create. The lazy properties read both arguments with !!,
         * so a fragment without them throws on first use.
         */
        fun create(commentId: String, commonObjectId: String) = CommentDetailListFragment().apply {
            arguments = Bundle().apply {
                putString("commentId", commentId)
                putString("commonObjectId", commonObjectId)
            }
        }
    }

    private val presenter by lazy { CommentPresenterImpl(this) }
    private val commentId by lazy { arguments!!.getString("commentId")!! }
    private val header by lazy {
        LayoutInflater.from(context).inflate(LayoutIds.item_dynamic_detail_comment, pullRecyclerView.recyclerView, false)
    }

    override fun getItemLayoutId() = LayoutIds.dynamic_detail_reply_item

    override fun convert(helper: BaseViewHolder, item: CommentReplySimpleBean) {
        // The author's name is followed by a full-width colon before the content.
        helper.setText(ViewIds.dynamic_detail_reply_name, item.commonObjectName + "：")
        val content = helper.getView<TextView>(ViewIds.dynamic_detail_reply_content)
        content.text = RichTextHelper.toEmojiText(content, item.content)
    }

    override fun onRefresh(isRefresh: Boolean) {
        if (isRefresh) {
            presenter.queryCommentDetail(commentId, arguments!!.getString("commonObjectId")!!)
        } else {
            presenter.queryCommentReplies(commentId, currentPage)
        }
    }

    override fun showCommentDetail(o: CommentDetailBean) {
        val comment = o.comment
        header.findViewById<TextView>(ViewIds.tv_dynamic_detail_item_name).text = comment.commonObjectName
        header.findViewById<TextView>(ViewIds.tv_dynamic_detail_item_tag).text = comment.gmtCreate
        header.findViewById<TextView>(ViewIds.tv_dynamic_detail_item_liked).text = comment.likeCount.toString()
        val desc = header.findViewById<TextView>(ViewIds.tv_dynamic_detail_item_desc)
        desc.text = RichTextHelper.toEmojiText(desc, comment.content)
        // The header is added only on the first detail result. Later refreshes just update the
        // texts already in place, so it never appears twice.
        if (mAdapter.headerLayoutCount == 0) {
            mAdapter.addHeaderView(header)
        }
        (activity as? CommentDetailActivity)?.updateReplyTitle(comment.replyCount)
    }

    override fun showCommentReplies(o: CommentReplyListBean) {
        setData(o.commentReplyList, o.paginator)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The popup gets a hint made of the fixed prefix and the author's name, plus the reply's
        // commentReplyId.
        val reply = dataList[position]
        (activity as CommentDetailActivity).showCommentInputPopup("回复" + reply.commonObjectName, reply.commentReplyId)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }
}
