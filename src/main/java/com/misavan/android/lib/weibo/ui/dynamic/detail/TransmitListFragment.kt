/*
 * Shows the forwards of a dynamic as a paged list built on DynamicDetailListFragment. Loading,
 * paging and avatar taps work as in the like list. Each row also shows a tag and a rich-text
 * summary whose links open the tapped URL in a full-screen gallery. The response bean's
 * operateData runs before its transmitList is handed to setData.
 */
package com.misavan.android.lib.weibo.ui.dynamic.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.galvirex.imagegallery.library.fullscreen.FullScreenImageGalleryActivity
import com.misavan.android.lib.commonbusiness.social.ChatNavigator
import com.misavan.android.lib.weibo.R
import com.misavan.android.lib.weibo.bean.TransmitListBean

import app.ui.util.loadImage
import app.ui.richtext.RichTextHelper

/**
 * 转发列表页面
 */
class TransmitListFragment : DynamicDetailListFragment<TransmitListBean.TransmitBean>() {

    companion object {
        fun newInstance(objectId: String): TransmitListFragment {
            return TransmitListFragment().apply {
                arguments = Bundle().apply {
                    putString(objectIdKey, objectId)
                }
            }
        }
    }

    override fun loadData() {
        // objectId must be set by this point; if it is null, the !! throws a NullPointerException.
        presenter?.loadTransmits(objectId!!, currentPage)
    }

    override fun onItemClicked(view: View, i: Int) {
    }

    override fun convert(helper: BaseViewHolder, item: TransmitListBean.TransmitBean) {
        helper.setGone(R.id.ll_dynamic_detail_item_liked, false)

        // Unlike the like list, the description stays visible (true) to hold the summary, and the
        // tag view is left as it is and filled below.
        helper.setGone(R.id.tv_dynamic_detail_item_desc, true)
        helper.setGone(R.id.rv_dynamic_detail_item_reply, false)
        helper.setGone(R.id.iv_dynamic_detail_item_desc, false)

        helper.setText(R.id.tv_dynamic_detail_item_name, item.commonObjectName)
        helper.setText(R.id.tv_dynamic_detail_item_tag, item.tag)

        helper.addOnClickListener(R.id.iv_dynamic_detail_item_icon)
        loadImage(helper, R.id.iv_dynamic_detail_item_icon, item.commonObjectLogoUrl)

        val summaryTv = helper.getView<TextView>(R.id.tv_dynamic_detail_item_desc)
        // The click callback wraps the single tapped URL in a list and opens the gallery at index
        // 0.
        summaryTv.text = RichTextHelper.toClickableText(summaryTv, item.summary) { _, url ->
            FullScreenImageGalleryActivity.a(summaryTv.context, arrayOf(url).asList(), 0)
        }
    }

    override fun onTransmitLoaded(o: TransmitListBean) {
        o.operateData()
        setData(o.transmitList, o.paginator)
        super.onTransmitLoaded(o)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Uses the same avatar-to-chat routing as the like list and relies on the
        // addOnClickListener call in convert.
        mAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.iv_dynamic_detail_item_icon -> {
                    ChatNavigator.routeToChatPage(context, mAdapter.data[i].commonObjectId, mAdapter.data[i].commonObjectType.name)
                }
            }
        }
    }
}
