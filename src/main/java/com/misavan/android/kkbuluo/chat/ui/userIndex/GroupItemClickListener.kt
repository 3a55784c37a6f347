/*
 * Opens the chat page for a tapped group row. It finds the group by position in the adapter given
 * to the constructor, not the one passed to the callback, and navigates from the activity's page
 * context.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.android.library.View.RecyclerView.BaseAdapter
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.GuildGroupsBean
import com.misavan.android.lib.commonbusiness.social.ChatNavigator

/**群列表中某个群条目点击的监听*/
class GroupItemClickListener(private val adapter: BaseAdapter<*>, private val activity: GuildGroupListActivity) : BaseQuickAdapter.OnItemClickListener {
    /**
     * position must be a valid index into this.adapter.data, and that row must be a
     * GroupClientSimpleBean, or the cast throws.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        //聊天跳转
        ChatNavigator.routeToChatPage(activity.pageContext, ((this.adapter.data[position]) as GuildGroupsBean.GroupClientSimpleBean).groupId, " TRIBE_CHANNEL")
    }
}
