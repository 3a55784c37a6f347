/*
 * Binds one group bean to a list row: its logo, its name with the member count, its memo, and a
 * view that is hidden once the user has joined. The layout passed in must contain the
 * user_portrait, user_name_tv, user_note_tv and attention_tv views.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex

import com.android.library.View.RecyclerView.BaseAdapter
import com.android.library.tools.ImageLoader.base.ImageLoader
import com.misavan.android.kkbuluo.R
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.GuildGroupsBean
import com.chad.library.adapter.base.BaseViewHolder

/**Guild相关的群列表管理*/
class GroupListAdapter(layoutResId: Int) : BaseAdapter<GuildGroupsBean.GroupClientSimpleBean>(layoutResId) {

    override fun onBindViewHolder(helper: BaseViewHolder, item: GuildGroupsBean.GroupClientSimpleBean) {

        // The logo is drawn as a bordered circle, with the default avatar as its placeholder.
        ImageLoader.getInstance().load(item.groupLogoUrl).apply {
            placeholder(R.drawable.default_useravatar)
            circle(true)
            borderColor(R.color.light_text_color)
            into(helper.getView(R.id.user_portrait))
        }

        //群名称展示
        helper.setText(R.id.user_name_tv, item.groupName + "(${item.groupMembers})")
        //群备注
        helper.setText(R.id.user_note_tv, item.memo)
        //加入状态
        helper.setGone(R.id.attention_tv, item.isUserJoined)
    }


}
