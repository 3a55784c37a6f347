/*
 * Lists the games the user has collected and lets each row toggle its collected state. Loading
 * takes two requests: onRefresh asks for the collected game ids of the current page, and the
 * success handler keeps that page's paginator and then fetches full game info for those ids. The
 * second response becomes the rows and is paired with the stored paginator. A tap on a row's state
 * button stores the row index in position before calling the interaction presenter. The
 * presenter's callbacks then update that row's state and redraw it.
 */
package com.misavan.android.lib.weibo.ui.collect;

import android.view.View;

import com.android.library.ui.fragment.BaseListFragment;
import com.android.library.bean.PaginatorBean;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.google.gson.Gson;
import app.ui.util.UiExtensions;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter;
import com.misavan.android.lib.game.weibo.bean.GameIdsBean;
import com.misavan.android.lib.game.weibo.bean.GameListBean;
import com.misavan.android.lib.weibo.R;
import com.android.library.tools.http.WrapperHttpHelper;
import app.subject.query.GameInfoApi;
import app.subject.query.SubjectApi;
import com.misavan.android.lib.weibo.ui.collect.bean.MyCollectFromGameBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我收藏的游戏
 */
@SuppressWarnings("unchecked")
public final class MyCollectGameFragment
        extends BaseListFragment<MyCollectFromGameBean> {
    /**
     * Created on first getMHttpHelper call and bound to this fragment, so every request here goes
     * through one helper that onDestroy can cancel as a whole.
     */
    private final kotlin.Lazy httpHelperLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<WrapperHttpHelper>() {
        @Override
        public WrapperHttpHelper invoke() {
            return new WrapperHttpHelper(MyCollectGameFragment.this);
        }
    });
    /**
     * Built on the first getMSocialUtils call, normally the first state tap, using mActivity as it
     * is at that moment.
     */
    private final kotlin.Lazy socialUtilsLazy = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<InteractionPresenter>() {
        @Override
        public InteractionPresenter invoke() {
            return new InteractionPresenter(mActivity, new InteractionListenerAdapter() {
                @Override
                public void onCollectCreated(boolean success) {
                    // Both callbacks act on the position field, so they update the row whose tap
                    // happened most recently before the result arrived.
                    if (success) {
                        ((MyCollectFromGameBean) mAdapter.getData().get(position)).setState(1);
                        mAdapter.notifyItemChanged(position);
                        UiExtensions.showToast(MyCollectGameFragment.this, "收藏成功");
                    }
                }

                @Override
                public void onCollectCanceled(boolean success) {
                    super.onCollectCanceled(success);
                    if (success) {
                        ((MyCollectFromGameBean) mAdapter.getData().get(position)).setState(0);
                        mAdapter.notifyItemChanged(position);
                        UiExtensions.showToast(MyCollectGameFragment.this, "取消收藏成功");
                    }
                }
            });
        }
    });

    /**
     * Index of the row last tapped on its state button, written before each create or cancel call
     * and read back in the presenter callbacks.
     */
    private int position;

    private HashMap viewCache;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_collect_game;
    }

    /**
     * Null-safe; runs on every onDestroyView.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, MyCollectFromGameBean item) {
        UiExtensions.loadImage(
                helper, R.id.iv_my_collect_game, item.getImageUrl(), R.drawable.empty_sub_object);
        helper.setText(R.id.tv_my_collect_game, item.getName());
        // State 1 means collected and shows the enabled drawable; any other value shows the plain
        // one.
        helper.setBackgroundRes(R.id.tv_my_collect_state, item.getState() == 1 ? R.drawable.ic_my_collect_state_enable : R.drawable.ic_my_collect_state);
        // Registering the child id is what routes taps on the state view to the listener set in
        // initData.
        helper.addOnClickListener(new int[]{R.id.tv_my_collect_state});
    }

    @Override
    protected void initData() {
        setEmptyView(getString(R.string.empty_content), R.drawable.empty_content_icon);
        mAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Stored first because the collect result comes back asynchronously and the
                // callbacks have no index of their own.
                position = i;
                // A collected row (state 1) is cancelled and any other row is collected, both
                // under type "GAME", the same type the list query uses.
                if (((MyCollectFromGameBean) getDataList().get(i)).getState() == 1) {
                    getMSocialUtils().cancelCollect(((MyCollectFromGameBean) mAdapter.getData().get(i)).getGameId(), "GAME");
                } else {
                    getMSocialUtils().createCollect(((MyCollectFromGameBean) mAdapter.getData().get(i)).getGameId(), "GAME");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests from both load steps when the fragment goes away.
        getMHttpHelper().cancelAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    private final InteractionPresenter getMSocialUtils() {
        return (InteractionPresenter) socialUtilsLazy.getValue();
    }

    @Override
    public void onRefresh(boolean loadMore) {
        // The loadMore flag is not used here; which page is loaded comes from
        // pageHelper.getCurrentPage().
        requestMyCollect();
    }

    private void requestMyCollect() {
        HttpRequest request = new HttpRequest(SubjectApi.MY_COLLECT_QUERY, true);
        request.setResultClass(GameIdsBean.class);
        request.addParam("collectType", "GAME");
        request.addParam("currentPage", pageHelper.getCurrentPage());
        getMHttpHelper().sendRequest(request);
    }

    /**
     * Holds the paginator from the id query until the game info response arrives, since only the
     * first response carries paging data.
     */
    private PaginatorBean paginator;

    @Override
    public void onSuccess(BaseRequest request, Object result) throws Exception {
        super.onSuccess(request, result);
        if (request.getEndpoint() == SubjectApi.MY_COLLECT_QUERY && result instanceof GameIdsBean) {
            PaginatorBean pager =
                    ((GameIdsBean) result).getPaginator();
            paginator = pager;
            // With no ids on this page, the list is set straight to empty and the second request
            // is skipped.
            if (((GameIdsBean) result).getIds().size() == 0) {
                pageHelper.setData(null, null);
            } else {
                // The id list is sent as a single JSON array string, for example two ids become
                // one "[...]" value in the gameIds parameter.
                requestGameInfo(new Gson().toJson(((GameIdsBean) result).getIds()));
            }

        } else if (request.getEndpoint() == GameInfoApi.GAME_INFO_BY_IDS && result instanceof GameListBean) {
            List<MyCollectFromGameBean> data = new ArrayList<>();
            for (GameListBean.GameBean gameBean : ((GameListBean) result).getList()) {
                // Every game is built with state 1, as all of them come from the user's
                // collection.
                data.add(new MyCollectFromGameBean(gameBean.getGameId(),
                        gameBean.getGameName(), gameBean.getLogoUrl(), 1));
            }
            // Pairs this page's rows with the paginator stored from the preceding id query.
            pageHelper.setData(data, paginator);
        }
    }

    private final void requestGameInfo(String ids) {
        HttpRequest request = new HttpRequest(GameInfoApi.GAME_INFO_BY_IDS, true, 3);
        request.addParam("gameIds", ids);
        request.setResultClass(GameListBean.class);
        getMHttpHelper().sendRequest(request);
    }

    public WrapperHttpHelper getMHttpHelper() {
        return (WrapperHttpHelper) httpHelperLazy.getValue();
    }

}
