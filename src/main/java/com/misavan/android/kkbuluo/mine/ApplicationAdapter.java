/*
 * Shows a paged list of applications from the server, and opens a web page when a row is tapped.
 * Each row shows the logo, name and description. onRefresh picks the page and sends the query
 * through requestHelper, and onSuccess hands the returned list and paginator to pageHelper.
 * initData creates requestHelper, so it has to run before the first onRefresh.
 */
package com.misavan.android.kkbuluo.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.callback.BaseRequest;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.android.library.ui.fragment.BaseListFragment;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.webapp.bean.ApplicationBean;
import com.misavan.android.kkbuluo.webapp.bean.ApplicationListBean;

import io.rong.contactcard.config.MineUrlEnum;

/**
 * 应用列表
 */
public class ApplicationAdapter extends BaseListFragment<ApplicationBean> {

    /**
     * Page number sent with the next query. It starts at 1 and is changed only in onRefresh.
     */
    private int pageNumber = 1;
    /**
     * Created in initData; onRefresh sends every query through it.
     */
    private WrapperHttpHelper requestHelper;

    @Override
    protected int getItemLayoutId() {
        // The row layout must contain the groupImageIv, groupNameTv, cellTv and timeTv ids that
        // convert binds.
        return R.layout.item_recommand_user;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationBean item) {
        ImageRequest request = ImageLoader.getInstance().load(item.getLogoUrl());

        // The default avatar is shown while the logo loads.
        request.placeholder(R.drawable.default_useravatar);
        ImageView conversationImageView = helper.getView(R.id.groupImageIv);
        request.into(conversationImageView);
        helper.setText(R.id.groupNameTv, item.getName());
        helper.setText(R.id.cellTv, item.getDescs());
        // With false, setGone hides timeTv, because this list has no time to show.
        helper.setGone(R.id.timeTv, false);
    }

    @Override
    protected void initData() {
        requestHelper = new WrapperHttpHelper(this);
        //空数据提示
        String contentStr = getString(R.string.empty_star);
        setEmptyView(contentStr, R.drawable.empty_star_icon);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the web route with the tapped row's CDN URL and id. Request code 10 lets
                // the result come back to the host activity.
                Postcard postcard = ARouter.getInstance().build("/app/webActivity");
                postcard.withString("web_url", ((ApplicationBean) mAdapter.getItem(position)).getCdnUrl());
                postcard.withString("app_id", ((ApplicationBean) mAdapter.getItem(position)).getId());
                postcard.navigation(mActivity, 10);
            }
        });
    }

    @Override
    public void onRefresh(boolean isReset) {
        // Example: a reset load asks for page 1, and two load-more calls after it ask for pages 2
        // and 3. The number changes before the request is sent.
        if (isReset) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }

        BaseRequest request = new HttpRequest(MineUrlEnum.MY_APPLICATION_QUERY, true);
        request.setType(ApplicationListBean.class);
        request.addParam("currentPage", pageNumber);
        requestHelper.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        // Stops the pull-to-refresh spinner before the new data is applied.
        pullRecyclerView.setRefreshing(false);
        ApplicationListBean listBean = (ApplicationListBean) result;
        // The list and its paginator go to pageHelper together.
        pageHelper.setData(listBean.getApplicationList(), listBean.getPaginator());
    }
}
