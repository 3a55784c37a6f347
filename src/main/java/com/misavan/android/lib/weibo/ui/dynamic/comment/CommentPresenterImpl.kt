/*
 * Builds comment and reply queries, runs them through the inherited request manager, and hands
 * each successful response to the CommentView by endpoint. queryCommentDetail sends the detail
 * query together with reply page 1, while queryCommentReplies fetches later pages. Both reply
 * paths end in showCommentReplies.
 */
package com.misavan.android.lib.weibo.ui.dynamic.comment

import com.android.library.mvp.presenter.BasePresenter
import com.android.library.net.http.HttpRequest
import com.android.library.net.callback.BaseRequest
import com.misavan.android.lib.commonbusiness.endpoint.CommentApi
import com.misavan.android.lib.weibo.bean.comment.CommentReplyListBean
import com.misavan.android.lib.weibo.bean.detail.CommentDetailBean

import java.util.ArrayList

class CommentPresenterImpl(mView: CommentView) : BasePresenter<CommentView>(mView), CommentPresenter {
    fun queryCommentReplies(commentId: String, currentPage: Int) {
        val request = HttpRequest(CommentApi.COMMENT_REPLY_QUERY, true).also {
            it.setType(CommentReplyListBean::class.java)
            it.addParam("commentId", commentId)
            it.addParam("currentPage", currentPage)
            // objectType is fixed to SUBJECT in all three queries here, so these methods only ask
            // for subject comments.
            it.addParam("objectType", "SUBJECT")
        }
        requestManager.execute(request)
    }

    fun queryCommentDetail(commentId: String, objectId: String) {
        val list = ArrayList<BaseRequest>()
        val detailRequest = HttpRequest(CommentApi.COMMENT_QUERY_BY_COMMENT_ID, true).also {
            it.setType(CommentDetailBean::class.java)
            it.addParam("commentId", commentId)
            it.addParam("objectId", objectId)
            it.addParam("objectType", "SUBJECT")
        }
        list.add(detailRequest)

        val replyRequest = HttpRequest(CommentApi.COMMENT_REPLY_QUERY, true).also {
            it.setType(CommentReplyListBean::class.java)
            it.addParam("commentId", commentId)
            // The batched reply query always starts at page 1; further pages need
            // queryCommentReplies.
            it.addParam("currentPage", 1)
            it.addParam("objectType", "SUBJECT")
        }
        list.add(replyRequest)

        requestManager.execute(list)
    }

    override fun onSuccess(request: BaseRequest, data: Any?) {
        when (request.endpoint) {
            // A null or differently typed payload fails the safe cast and is dropped without
            // notifying the view, and endpoints not listed here are ignored.
            CommentApi.COMMENT_REPLY_QUERY -> (data as? CommentReplyListBean)?.let { mView.showCommentReplies(it) }
            CommentApi.COMMENT_QUERY_BY_COMMENT_ID -> (data as? CommentDetailBean)?.let { mView.showCommentDetail(it) }
        }
    }
}
