/*
 * Callbacks the comment screen implements to receive a page of replies and a single comment's
 * detail from its presenter.
 */
package com.misavan.android.lib.weibo.ui.dynamic.comment

import com.android.library.View.IBaseView
import com.misavan.android.lib.weibo.bean.comment.CommentReplyListBean
import com.misavan.android.lib.weibo.bean.detail.CommentDetailBean

interface CommentView : IBaseView {
    fun showCommentReplies(o: CommentReplyListBean)

    fun showCommentDetail(o: CommentDetailBean)
}
