/*
 * Shows the groups of one guild in a pull-to-refresh list. initView wires the list, adapter, empty
 * view and click listener, then calls autoRefresh. onRefresh then sends a guild-group query with
 * the guildId from the launching Intent. onSuccess stores the parsed GuildGroupsBean, and
 * showSortedGroups sorts its groups by name initial and hands them to the adapter.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import app.ui.util.IntentExtraDelegate
import com.android.library.View.RecyclerView.BaseAdapter
import com.android.library.View.RecyclerView.DividerItemDecoration
import com.android.library.View.RecyclerView.OnRefreshListener
import com.android.library.net.http.HttpRequest
import com.android.library.net.callback.BaseRequest
import com.android.library.util.DensityUtils
import com.misavan.android.kkbuluo.R
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.GuildGroupsBean
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.GuildUrlEnum
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import kotlinx.android.synthetic.main.fr_guild_group_list.*
import java.util.Collections

/**Guild指定的相关群聊列表界面*/
class GuildGroupListActivity : BaseCommonActivity(), OnRefreshListener {
    companion object {
        /**
         * Extension property on Intent. onRefresh reads it, so the launching Intent must carry a
         * guildId.
         */
        var Intent.guildId: String by IntentExtraDelegate()
    }

    /**
     * Last parsed response; it is null until the first query succeeds.
     */
    private var groupsBean: GuildGroupsBean? = null
    private var adapter: BaseAdapter<GuildGroupsBean.GroupClientSimpleBean>? = null

    /**供条目点击监听取用的页面上下文*/
    internal val pageContext get() = mContext

    override fun getLayoutResID() = R.layout.fr_guild_group_list

    override fun initView() {

        this.setTitle("相关群聊列表")

        //初始化组件
        rv_group_list.layoutManager = LinearLayoutManager(this)

        rv_group_list.addItemDecoration(createItemDecoration())

        rv_group_list.setOnRefreshListener(this)
        adapter = GroupListAdapter(R.layout.item_guild_groups_recyclerview)
        rv_group_list.adapter = adapter
        adapter?.run {
            setEmptyView(getString(R.string.empty_group), R.drawable.empty_groups_icon, rv_group_list.recyclerView)
            rv_group_list.autoRefresh()
            // The listener looks rows up by position in this same adapter, so its data must match
            // what is shown.
            onItemClickListener = GroupItemClickListener(adapter as BaseAdapter<*>, this@GuildGroupListActivity)
        }
    }

    /**
     * isPullDown is ignored, and every refresh requests the full group list again.
     */
    override fun onRefresh(isPullDown: Boolean) {
        val httpRequest = HttpRequest(GuildUrlEnum.GUILD_GROUP_QUERY, true)

        httpRequest.addParam("guildId", intent.guildId)

        httpRequest.setType(GuildGroupsBean::class.java)
        mHttpHelper.execute(httpRequest)
    }

    /**
     * The cast matches the response type set in onRefresh. The refresh indicator is stopped before
     * the data is bound.
     */
    override fun onSuccess(request: BaseRequest, result: Any) {
        rv_group_list.setRefreshing(false)
        groupsBean = result as GuildGroupsBean

        showSortedGroups()
    }

    /**展示排序的需要*/
    private fun showSortedGroups() {
        if (groupsBean == null) {
            // With no stored response, a new query is sent instead of binding anything.
            onRefresh(true)
        } else {
            val list = groupsBean!!.groups
            //排序
            Collections.sort(list, GroupNameComparator())
            // setNewData replaces all rows. adapter is set in initView, which runs before any
            // refresh.
            adapter!!.setNewData(list)
        }
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        val divider = DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_horizontal_line))
        // 10dp converted to pixels sets the divider height, for example 20px at a density of 2.
        val margin = DensityUtils.dp2px(this, 10)
        divider.setDividerHeight(margin)
        return divider
    }


}
