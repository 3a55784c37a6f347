/*
 * Builds the group list's adapter the first time GroupListActivity reads its lazy mAdapter
 * property. It finds the activity's pull-to-refresh list so the empty-state view can be attached
 * to it. It also wires row taps to a GroupItemClickListener, which keeps this provider so it can
 * reach the activity later.
 */
package com.misavan.android.kkbuluo.chat.ui.recommend;

import com.android.library.BaseApplication;
import com.android.library.View.RecyclerView.BaseAdapter;
import com.android.library.View.RecyclerView.PullRecyclerView;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;

import io.rong.contactcard.config.bean.GroupBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GroupAdapterProvider extends Lambda<BaseAdapter<GroupBean>>
        implements Function0<BaseAdapter<GroupBean>> {

    final GroupListActivity activity;

    GroupAdapterProvider(GroupListActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final BaseAdapter<GroupBean> invoke() {
        GroupAdapter adapter = new GroupAdapter(R.layout.item_recommand_user);
        // This goes through the activity's view lookup, so invoke must first run after the layout
        // is set; the first read of the adapter happens in initView.
        PullRecyclerView rv_group_list = (PullRecyclerView) this.activity._$_findCachedViewById(ViewIds.rv_group_list);
        adapter.setEmptyView(BaseApplication.getInstance().getString(R.string.empty_group),
                R.drawable.empty_groups_icon, rv_group_list.getRecyclerView());
        adapter.setOnItemClickListener(new GroupItemClickListener(adapter, this));
        return adapter;
    }
}
