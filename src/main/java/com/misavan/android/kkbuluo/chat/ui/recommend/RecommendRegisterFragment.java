/*
 * Shows a paged list of recommended users, filtered by a status string given when the fragment is
 * created. Each refresh or load-more sends that status and the current page. onSuccess records the
 * server's current date, then hands the rows and paginator to pageHelper. Each row shows the
 * user's logo, login name, cell and invite time relative to that date, and tapping the avatar
 * opens a chat with that user.
 */
package com.misavan.android.kkbuluo.chat.ui.recommend;

import android.os.Bundle;
import android.view.View;

import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.callback.BaseRequest;
import com.android.library.util.DateUtils;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.android.library.ui.fragment.BaseListFragment;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.chat.ui.recommend.bean.RecommendData;
import com.misavan.android.kkbuluo.chat.ui.recommend.bean.RecommendUrlEnum;
import com.misavan.android.kkbuluo.chat.ui.recommend.bean.UserSimpleBean;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;

/**
 * 推荐列表页面
 */
public class RecommendRegisterFragment extends BaseListFragment<UserSimpleBean> {

    /**
     * Set from each response before its rows reach pageHelper, so rows are formatted against the
     * date of their own response.
     */
    private String nowDate;

    private String type;

    private WrapperHttpHelper requestHelper;

    /**
     * The status goes in the arguments Bundle, so it survives when the fragment is re-created.
     */
    public static RecommendRegisterFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("type", param1);
        RecommendRegisterFragment fragment = new RecommendRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recommand_user;
    }

    @Override
    protected void initData() {
        // Requires creation through newInstance; otherwise there are no arguments to read.
        type = getArguments().getString("type");
        requestHelper = new WrapperHttpHelper(this);
        setEmptyView(getString(R.string.empty_recommend), R.drawable.empty_recommend_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserSimpleBean item) {
        ImageRequest imageRequest = ImageLoader.getInstance().load(item.getUserLogoUrl());
        imageRequest.placeholder(R.drawable.ic_default_head);
        imageRequest.into(helper.getView(R.id.groupImageIv));
        helper.setText(R.id.groupNameTv, item.getLoginName());
        helper.setText(R.id.cellTv, item.getCell());
        helper.setText(R.id.timeTv, DateUtils.formatRelativeDate(nowDate, item.getGmtInvite()));
        // Only the avatar responds to taps, not the whole row.
        helper.setOnClickListener(R.id.groupImageIv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatNavigator.openChat(getActivity(), item.getUserId());
            }
        });
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        // For example, a refresh asks for page 1 and two load-mores ask for pages 2 and 3. The
        // list controller resets its page on a refresh and advances it only once a page arrives.
        HttpRequest request = new HttpRequest(RecommendUrlEnum.RECOMMEND_REGISTER_QUERY, true);
        request.addParam("status", type);
        request.addParam("currentPage", getCurrentPage());
        request.setType(RecommendData.class);
        requestHelper.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        pullRecyclerView.setRefreshing(false);
        // The cast relies on every success carrying RecommendData, the type set in onRefresh.
        RecommendData data = (RecommendData) result;
        // Must come before setData binds the rows, because convert reads nowDate.
        nowDate = data.getNowDate();
        pageHelper.setData(data.getList(), data.getPaginator());
    }

}
