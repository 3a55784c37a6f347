/*
 * Opens the chat for a tapped group row. It takes the group from its own adapter's data at the
 * clicked position, not from the adapter passed to onItemClick. It reaches the hosting activity's
 * context through the provider that created it.
 */
package com.misavan.android.kkbuluo.chat.ui.recommend;

import android.view.View;

import com.android.library.View.RecyclerView.BaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;

import io.rong.contactcard.config.bean.GroupBean;

public final class GroupItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final BaseAdapter adapter;

    final GroupAdapterProvider provider;

    public GroupItemClickListener(BaseAdapter adapter, GroupAdapterProvider provider) {
        this.adapter = adapter;
        this.provider = provider;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
        // The cast holds because this adapter was built over GroupBean rows.
        GroupBean group = (GroupBean) this.adapter.getData().get(position);
        // Passes the channel type string, then the group's id and name.
        ChatNavigator.openChatByType(GroupListActivity.access$getActivityContext$p(this.provider.activity), " TRIBE_CHANNEL", group.getGroupId(), group.getGroupName());
    }
}
