/*
 * Shows the users who liked a dynamic as a paged list built on DynamicDetailListFragment.
 * newInstance stores the object id in the arguments, and loadData asks the presenter for the
 * current page. onLikeLoaded copies the returned users into the base fragment's data, and convert
 * fills each row with an avatar and a name while hiding the row's other parts. Tapping an avatar
 * opens a chat with that user.
 */
package com.misavan.android.lib.weibo.ui.dynamic.detail

import android.os.Bundle
import android.view.View

import com.android.library.tools.ImageLoader.base.ImageLoader
import com.chad.library.adapter.base.BaseViewHolder
import com.misavan.android.lib.commonbusiness.social.ChatNavigator
import com.misavan.android.lib.weibo.R
import com.misavan.android.lib.weibo.bean.detail.CommonUserBean
import com.misavan.android.lib.weibo.bean.detail.LikeBean

import java.util.ArrayList

/**
 * 点赞列表页面
 */
class LikeListFragment : DynamicDetailListFragment<CommonUserBean>() {

    companion object {
        fun newInstance(objectId: String): LikeListFragment {
            return LikeListFragment().apply {
                arguments = Bundle().apply {
                    putString(objectIdKey, objectId)
                }
            }
        }
    }

    /**
     * Copies the items into a new list.
     */
    private fun copyList(list: List<CommonUserBean>): ArrayList<CommonUserBean> {
        val result = ArrayList<CommonUserBean>()
        list.forEach {
            result.add(it)
        }
        return result
    }

    override fun loadData() {
        // If no object id is present, the load is skipped instead of failing.
        objectId?.let {
            presenter?.loadLikes(it, currentPage)
        }
    }

    override fun onItemClicked(view: View, i: Int) {
    }

    override fun convert(helper: BaseViewHolder, item: CommonUserBean) {
        val imageRequest = ImageLoader.getInstance().load(item.commonObjectLogoUrl)
        imageRequest.placeholder(R.drawable.ic_default_head)
        imageRequest.circleCrop(true)
        imageRequest.into(helper.getView(R.id.iv_dynamic_detail_item_icon))

        // In BaseViewHolder, setGone with false sets the view to GONE, so like rows show only the
        // avatar and the name.
        helper.setGone(R.id.ll_dynamic_detail_item_liked, false)
        helper.setGone(R.id.tv_dynamic_detail_item_desc, false)
        helper.setGone(R.id.rv_dynamic_detail_item_reply, false)
        helper.setGone(R.id.tv_dynamic_detail_item_tag, false)
        helper.setGone(R.id.iv_dynamic_detail_item_desc, false)

        helper.setText(R.id.tv_dynamic_detail_item_name, item.commonObjectName)

        // Registers the avatar for child clicks; without this, the listener set in
        // onActivityCreated never fires for it.
        helper.addOnClickListener(R.id.iv_dynamic_detail_item_icon)
    }

    override fun onLikeLoaded(o: LikeBean) {
        setData(copyList(o.list), o.paginator)
        super.onLikeLoaded(o)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.iv_dynamic_detail_item_icon -> {
                    // i indexes mAdapter.data, so the tapped row's user id and type name select
                    // the chat target.
                    ChatNavigator.routeToChatPage(context, mAdapter.data[i].commonObjectId, mAdapter.data[i].commonObjectType.name)
                }
            }
        }
    }
}
