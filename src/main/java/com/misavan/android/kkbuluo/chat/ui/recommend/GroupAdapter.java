/*
 * Binds one GroupBean to a row of the shared item_recommand_user layout: the group logo, the name
 * with its member count, and the memo line.
 */
package com.misavan.android.kkbuluo.chat.ui.recommend;

import com.android.library.View.RecyclerView.BaseAdapter;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misavan.android.kkbuluo.R;

import io.rong.contactcard.config.bean.GroupBean;

public final class GroupAdapter extends BaseAdapter<GroupBean> {

    GroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, GroupBean item) {
        ImageRequest imageRequest = ImageLoader.getInstance().load(item.getGroupLogoUrl());
        // The placeholder is set on the request before into() gives it the target view.
        imageRequest.placeholder(R.drawable.default_useravatar);
        imageRequest.into(helper.getView(R.id.groupImageIv));
        // For example, a group named Fans with 12 members shows as Fans(12).
        helper.setText(R.id.groupNameTv, item.getGroupName() + "(" + item.getGroupMembers() + ")");
        helper.setText(R.id.cellTv, item.getMemo());
    }
}
