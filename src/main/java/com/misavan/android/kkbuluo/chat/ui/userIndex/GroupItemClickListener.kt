package com.misavan.android.kkbuluo.chat.ui.userIndex

import android.view.View
import c.f.a.d.a.a_2
import c.f.a.d.a.b_2
import com.android.library.View.RecyclerView.BaseRecyclerAdapter
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.GuildGroupsBean
import com.misavan.android.lib.commonbusiness.social.ChatNavigator

/**群列表中某个群条目点击的监听*/
class GroupItemClickListener(private val adapter: BaseRecyclerAdapter<*>, private val activity: GuildGroupListActivity) : a_2.j_2 {
    /**
     * Uses the adapter given at construction, not the callback argument. The cast holds only while
     * that adapter holds group items.
     */
    override fun onItemClick(adapter: a_2<Any, b_2>?, view: View?, position: Int) {

        //聊天跳转
        ChatNavigator.routeToChatPage(activity.pageContext, ((this.adapter.data[position]) as GuildGroupsBean.GroupClientSimpleBean).groupId, " TRIBE_CHANNEL")
    }
}
