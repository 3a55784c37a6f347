/*
 * View contract for the dynamic-detail lists; DynamicDetailPresenter calls one of these three
 * methods for each successful comment, transmit or like query.
 */
package com.misavan.android.lib.weibo.ui.dynamic.detail

import com.android.library.View.IBaseView
import com.misavan.android.lib.commonbusiness.weibo.bean.CommentListBean
import com.misavan.android.lib.weibo.bean.TransmitListBean
import com.misavan.android.lib.weibo.bean.detail.LikeBean

interface DetailListCallback : IBaseView {
    fun onCommentLoaded(o: CommentListBean)

    fun onTransmitLoaded(o: TransmitListBean)

    fun onLikeLoaded(o: LikeBean)
}
