/*
 * Shows the guilds linked to one application as a pull-to-refresh list of rows with logo, name and
 * memo, and opens a guild's chat page when a row is tapped. newInstance stores the application id
 * in the arguments, initData reads it back and creates the request helper, and onRefresh sends the
 * application-details query whose ApplicationDetailBean reply reaches onSuccess. onSuccess hands
 * the reply's guild list and paginator to the inherited pageHelper, which fills the adapter whose
 * rows convert binds one by one.
 */
package com.misavan.android.kkbuluo.webapp;

import android.os.Bundle;
import android.view.View;

import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.callback.BaseRequest;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.android.library.ui.fragment.BaseListFragment;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.webapp.bean.ApplicationDetailBean;
import com.misavan.android.kkbuluo.webapp.bean.WebAppUrlEnum;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GuildListFragment extends BaseListFragment<ApplicationDetailBean.GuildListBean> {
    private String appId;
    private WrapperHttpHelper requestHelper;
    private int page = 1;

    /**
     * Use this factory rather than the bare constructor: initData reads "app_id" from the
     * arguments, and a fragment built without them has no arguments bundle to read.
     */
    public static GuildListFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("app_id", str);
        GuildListFragment guildListFragment = new GuildListFragment();
        guildListFragment.setArguments(bundle);
        return guildListFragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recommand_user;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApplicationDetailBean.GuildListBean guildListBean) {
        ImageRequest loadFromUrl = ImageLoader.getInstance().loadFromUrl(guildListBean.getGuildLogoUrl());
        loadFromUrl.placeholder(R.drawable.default_useravatar);
        loadFromUrl.into(baseViewHolder.getView(R.id.groupImageIv));
        baseViewHolder.setText(R.id.groupNameTv, guildListBean.getGuildName());
        baseViewHolder.setText(R.id.cellTv, guildListBean.getMemo());
        // The shared row layout carries a time label that guild rows do not use, so it is hidden.
        baseViewHolder.setGone(R.id.timeTv, false);
    }

    @Override
    protected void initData() {
        this.appId = getArguments().getString("app_id");
        this.requestHelper = new WrapperHttpHelper(this);
        setEmptyView(getString(R.string.empty_star), R.drawable.empty_star_icon);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Reads the tapped guild from the adapter's current data by position and opens its
                // chat with the "GUILD_INDEX" tag.
                ChatNavigator.routeToChatPage(getContext(),
                        ((ApplicationDetailBean.GuildListBean) mAdapter.getData().get(i)).getGuildId(), "GUILD_INDEX");
            }
        });
    }

    @Override
    public void onRefresh(boolean z) {
        // A full refresh (z true) restarts the page counter at 1, while a load-more call advances
        // it, for example from 1 to 2.
        if (z) {
            this.page = 1;
        } else {
            this.page++;
        }
        HttpRequest httpRequest = new HttpRequest(WebAppUrlEnum.APPLICATION_DETAILS_QUERY, true);
        httpRequest.setType(ApplicationDetailBean.class);
        httpRequest.addParam("applicationId", this.appId);
        this.requestHelper.send(httpRequest);
    }

    @Override
    public void onSuccess(BaseRequest baseRequest, Object obj) {
        // Stops the pull-to-refresh indicator, then passes the guild list with its paginator to
        // pageHelper for display.
        this.pullRecyclerView.setRefreshing(false);
        ApplicationDetailBean applicationDetailBean = (ApplicationDetailBean) obj;
        this.pageHelper.setData(applicationDetailBean.getGuildList(), applicationDetailBean.getPaginator());
    }
}
