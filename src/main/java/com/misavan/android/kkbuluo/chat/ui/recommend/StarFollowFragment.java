/*
 * Shows a paged list of the objects the user follows, of the one type string given at creation.
 * Each refresh or load-more queries that type with the current page. onSuccess passes the rows and
 * paginator to pageHelper. Rows show the object's logo, name and cert line with the time field
 * hidden, and tapping a row routes to the chat page for that object's id and type.
 */
package com.misavan.android.kkbuluo.chat.ui.recommend;

import android.os.Bundle;
import android.view.View;

import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.callback.BaseRequest;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.android.library.ui.fragment.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.chat.ui.recommend.bean.StarDateBean;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;

import app.subject.query.SubjectApi;

/**
 * 我的明星
 */
public class StarFollowFragment extends BaseListFragment<StarDateBean.MyFollowObjectsBean> {

    /**
     * Sent as the query filter and also passed to routeToChatPage, so the same string picks both
     * the list and the chat route.
     */
    private String type;

    private WrapperHttpHelper requestHelper;

    /**
     * The type goes in the arguments Bundle, so it survives when the fragment is re-created.
     */
    public static StarFollowFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("type", param1);
        StarFollowFragment fragment = new StarFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recommand_user;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarDateBean.MyFollowObjectsBean item) {
        ImageRequest imageRequest = ImageLoader.getInstance().load(item.getCommonObjectLogoUrl());
        imageRequest.placeholder(R.drawable.default_useravatar);
        imageRequest.into(helper.getView(R.id.groupImageIv));
        helper.setText(R.id.groupNameTv, item.getCommonObjectName());
        helper.setText(R.id.cellTv, item.getCommonObjectCert());
        // The shared row layout has a time field with no value in this list, so passing false
        // hides it as GONE.
        helper.setGone(R.id.timeTv, false);
    }

    @Override
    protected void initData() {
        // Requires creation through newInstance; otherwise there are no arguments to read.
        type = getArguments().getString("type");
        requestHelper = new WrapperHttpHelper(this);
        setEmptyView(getString(R.string.empty_star), R.drawable.empty_star_icon);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The base setup runs first, and the click listener is attached to mAdapter afterwards.
        super.onActivityCreated(savedInstanceState);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from mAdapter's data at the clicked position, not through the
                // adapter argument.
                StarDateBean.MyFollowObjectsBean item = (StarDateBean.MyFollowObjectsBean) StarFollowFragment.this.mAdapter.getData().get(position);
                ChatNavigator.routeToChatPage(getContext(), item.getCommonObjectId(), type);
            }
        });
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        // For example, a refresh asks for page 1 and one load-more asks for page 2. The list
        // controller resets its page on a refresh and advances it only once a page arrives.
        HttpRequest request = new HttpRequest(SubjectApi.MY_FOLLOW_OBJECT_QUERY, true);
        request.addParam("types", type);
        request.addParam("currentPage", getCurrentPage());
        request.setType(StarDateBean.class);
        requestHelper.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        pullRecyclerView.setRefreshing(false);
        // The cast relies on every success being a StarDateBean, the type set in onRefresh.
        StarDateBean data = (StarDateBean) result;
        // pageHelper receives the rows with the paginator, which carries the paging details for
        // this response.
        pageHelper.setData(data.getMyFollowObjects(), data.getPaginator());
    }

}
