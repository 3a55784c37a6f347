/*
 * Issues the paged like, comment and transmit queries for a dynamic's detail lists through the
 * inherited request manager. It then dispatches each successful response to the matching
 * DetailListCallback method. Each query is independent and the caller chooses the page, while the
 * finished request's endpoint alone selects the callback.
 */
package com.misavan.android.lib.weibo.ui.dynamic.detail

import com.android.library.mvp.presenter.BasePresenter
import com.android.library.net.http.HttpRequest
import com.android.library.net.callback.BaseRequest
import com.misavan.android.lib.commonbusiness.endpoint.CommentApi
import com.misavan.android.lib.commonbusiness.weibo.bean.CommentListBean
import com.misavan.android.lib.weibo.bean.TransmitListBean
import com.misavan.android.lib.weibo.bean.detail.LikeBean
import app.subject.query.SubjectApi

class DynamicDetailPresenter(mView: DetailListCallback) : BasePresenter<DetailListCallback>(mView), DetailPresenter {
    /**
     * 加载点赞列表数据
     */
    fun loadLikes(objectId: String, currentPage: Int) {
        // Likes are keyed by objectId only, with no objectType, unlike the comment query.
        val request = HttpRequest(SubjectApi.LIKE_QUERY, true).also {
            it.setType(LikeBean::class.java)
            it.addParam("objectId", objectId)
            it.addParam("currentPage", currentPage)
        }
        requestManager.execute(request)
    }

    /**
     * 加载评论列表数据
     */
    fun loadComments(objectId: String, objectType: String, orderBy: String, currentPage: Int) {
        // orderBy and objectType go to the server exactly as given, and no checks are made on them
        // here.
        val request = HttpRequest(CommentApi.COMMENT_QUERY, true).also {
            it.setType(CommentListBean::class.java)
            it.addParam("objectId", objectId)
            it.addParam("currentPage", currentPage)
            it.addParam("orderBy", orderBy)
            it.addParam("objectType", objectType)
        }
        requestManager.execute(request)
    }

    /**
     * 加载转发列表数据
     */
    fun loadTransmits(sourceId: String, currentPage: Int) {
        val request = HttpRequest(SubjectApi.TRANSMIT_QUERY, true).also {
            it.setType(TransmitListBean::class.java)
            // Transmits take the id as sourceId rather than objectId; TransmitListFragment passes
            // its objectId here.
            it.addParam("sourceId", sourceId)
            it.addParam("currentPage", currentPage)
        }
        requestManager.execute(request)
    }

    override fun onSuccess(request: BaseRequest, data: Any?) {
        when (request.endpoint) {
            // Each branch uses a safe cast, so a null or mismatched payload is silently skipped
            // and unknown endpoints fall through.
            SubjectApi.TRANSMIT_QUERY -> (data as? TransmitListBean)?.let { mView.onTransmitLoaded(it) }
            SubjectApi.LIKE_QUERY -> (data as? LikeBean)?.let { mView.onLikeLoaded(it) }
            CommentApi.COMMENT_QUERY -> (data as? CommentListBean)?.let { mView.onCommentLoaded(it) }
        }
    }
}
