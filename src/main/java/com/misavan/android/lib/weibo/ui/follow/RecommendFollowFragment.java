/*
 * Shows a paged list of recommended accounts to follow, with a header row that can hold a search
 * entry. onRefresh asks the RECOMMEND_FOLLOW_QUERY endpoint for the current page, onSuccess passes
 * the returned objects and paginator to setData, and onFailed passes nulls. Tapping a row, or the
 * button of an already followed item, opens a chat page, while tapping the button of an unfollowed
 * item calls followUser. When that succeeds, onFollowCreated marks the stored item as followed,
 * redraws it and posts a ChangeAttentionEvent on LiveDataBus. An observer on the same bus channel
 * keeps matching rows in step with every event on it.
 */
package com.misavan.android.lib.weibo.ui.follow;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.View.Activity.BaseActivity;
import com.android.library.View.RecyclerView.DividerItemDecoration;
import com.android.library.bean.PaginatorBean;
import com.android.library.ui.fragment.BaseListFragment;
import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.util.DensityUtils;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter;
import com.misavan.android.lib.commonbusiness.viewutil.ViewSelectionKt;
import com.misavan.android.lib.weibo.bean.FollowMemberBean;
import com.misavan.android.lib.weibo.bean.event.ChangeAttentionEvent;
import app.weibo.module.core.R;
import app.subject.query.SubjectApi;
import app.ui.util.UiExtensions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 推荐关注列表
 */
public final class RecommendFollowFragment extends BaseListFragment<FollowMemberBean.UserFollowObjectBean> {

    /**
     * Holds the pull-to-refresh choice until the list view exists, so that onActivityCreated can
     * apply it.
     */
    private boolean refreshEnabled = true;

    /**
     * Built on first use through getMHttpHelper and bound to this fragment; onDestroy cancels all
     * its requests.
     */
    private final Lazy httpHelper = LazyKt.lazy(new Function0<WrapperHttpHelper>() {
        @Override
        public WrapperHttpHelper invoke() {
            return new WrapperHttpHelper(RecommendFollowFragment.this);
        }
    });

    /**
     * Item whose follow button was tapped last; read later in onFollowCreated.
     */
    private FollowMemberBean.UserFollowObjectBean operateAttentionBean;

    /**
     * Built on the first getSocialUtils call by casting getActivity() to BaseActivity, so that
     * first call needs an attached activity of that type; onDestroy releases it.
     */
    private final Lazy socialUtils = LazyKt.lazy(new Function0<InteractionPresenter>() {
        @Override
        public InteractionPresenter invoke() {
            return new InteractionPresenter((BaseActivity) getActivity(), new InteractionListenerAdapter() {
                @Override
                public void onFollowCreated(boolean succeed) {
                    if (succeed) {
                        UiExtensions.showToast(RecommendFollowFragment.this, R.string.attention_success);
                        // operateAttentionBean holds the item from the last follow tap; its row is
                        // looked up in the current data, since the list may have changed.
                        FollowMemberBean.UserFollowObjectBean userFollowObjectBean = operateAttentionBean;
                        userFollowObjectBean.setFocus(true);
                        // indexOf uses the bean's equals and returns -1 when the item is no longer
                        // in the data, for example after a refresh, and then no row is redrawn.
                        int pos = mAdapter.getData().indexOf(userFollowObjectBean);
                        if (pos >= 0) {
                            // Adapter positions count header views, so data index 2 with one
                            // header is adapter row 3.
                            mAdapter.notifyItemChanged(pos + mAdapter.getHeaderLayoutCount());
                        }
                        // The posted event also reaches the observer registered in initData while
                        // this fragment is active, which finds the same id and sets the same flag
                        // again.
                        LiveDataBus.get().with(ChangeAttentionEvent.class.getName(), ChangeAttentionEvent.class).postValue(
                                new ChangeAttentionEvent(userFollowObjectBean.getCommonObjectId(),
                                        userFollowObjectBean.getCommonObjectName(),
                                        userFollowObjectBean.getCommonObjectLogoUrl(),
                                        userFollowObjectBean.getCommonObjectType().getName(), true));
                    }
                }
            });
        }
    });

    /**
     * Unwraps the lazy value; the first call creates the presenter.
     */
    private InteractionPresenter getSocialUtils() {
        return (InteractionPresenter) socialUtils.getValue();
    }

    public WrapperHttpHelper getMHttpHelper() {
        return (WrapperHttpHelper) httpHelper.getValue();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_fans_recyclerview;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The divider is 10dp tall, converted to pixels for the current screen density.
        DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable(mActivity, R.drawable.divider_horizontal_line));
        decoration.setDividerHeight(DensityUtils.dp2px(mActivity, 10.0F));
        return decoration;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowMemberBean.UserFollowObjectBean item) {
        // Null name or memo becomes an empty string, and the note view is shown only when the memo
        // is non-empty.
        helper.setText(R.id.user_name_tv, item.getCommonObjectName() == null ? "" : item.getCommonObjectName())
                .setText(R.id.user_note_tv, item.getCommonObjectMemo() == null ? "" : item.getCommonObjectMemo())
                .setGone(R.id.user_note_tv, !TextUtils.isEmpty(item.getCommonObjectMemo()));
        // The button's selected state mirrors the item's follow state, which is how it shows
        // followed versus not followed.
        ViewSelectionKt.setSelected(helper, R.id.attention_tv, item.isFocus());

        UiExtensions.loadAvatar(helper, R.id.user_portrait, item.getCommonObjectLogoUrl());

        // Clicks on these two child views go to the OnItemChildClickListener set in initData,
        // which acts only on attention_tv; portrait taps reach it but do nothing.
        helper.addOnClickListener(R.id.attention_tv);
        helper.addOnClickListener(R.id.user_portrait);
    }


    /*是否启用下拉刷新功能*/
    public final void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
        // Before the view is created the value is only stored, and onActivityCreated applies it
        // later.
        if (pullRecyclerView != null) {
            pullRecyclerView.setRefreshEnable(enabled);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The parent is passed for layout params, but attachToRoot is false because addHeaderView
        // attaches the view itself.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.rc_follow_head, pullRecyclerView, false);
        View searchView = headerView.findViewById(R.id.ac_iv_search);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments the search view keeps the visibility from its layout; with
            // arguments it is shown only when showSearch is true.
            searchView.setVisibility(arguments.getBoolean("showSearch", false) ? View.VISIBLE : View.GONE);
        }

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, SearchFollowActivity.class));
            }
        });
        mAdapter.addHeaderView(headerView);

        //条目点击监听者
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override //点击每一项的监听者
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the chat page for the tapped item, using its object id and its type name.
                ChatNavigator.routeToChatPage(mActivity, ((FollowMemberBean.UserFollowObjectBean) mAdapter.getData().get(position)).getCommonObjectId(),
                        ((FollowMemberBean.UserFollowObjectBean) mAdapter.getData().get(position)).getCommonObjectType().getName());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FollowMemberBean.UserFollowObjectBean userFollowObjectBean = (FollowMemberBean.UserFollowObjectBean) mAdapter.getData().get(position);
                if (view.getId() == R.id.attention_tv) {
                    // Stored before the branch, so onFollowCreated can later find the item whose
                    // follow request was sent.
                    operateAttentionBean = userFollowObjectBean;
                    // An item that is already followed is not unfollowed here; its button works as
                    // a shortcut to the chat page.
                    if (((FollowMemberBean.UserFollowObjectBean) mAdapter.getData().get(position)).isFocus()) {
                        ChatNavigator.routeToChatPage(mActivity, userFollowObjectBean.getCommonObjectId(), userFollowObjectBean.getCommonObjectType().getName());
                        return;
                    }
                    // The result arrives asynchronously in onFollowCreated, which reads
                    // operateAttentionBean.
                    getSocialUtils().followUser(userFollowObjectBean != null ? userFollowObjectBean.getCommonObjectId() : null,
                            userFollowObjectBean.getCommonObjectType() != null ? userFollowObjectBean.getCommonObjectType().getName() : null);
                }
            }
        });

        // Removes observers this fragment already owns on the channel, so running initData again
        // does not add a second observer that would handle each event twice.
        LiveDataBus.get().with(ChangeAttentionEvent.class.getName(), ChangeAttentionEvent.class).removeObservers(this);
        LiveDataBus.get().with(ChangeAttentionEvent.class.getName(), ChangeAttentionEvent.class)
                .observe(this, new Observer<ChangeAttentionEvent>() {
                    @Override
                    public void onChanged(ChangeAttentionEvent changeSubscribeListItemBeanEvent) {
                        if (changeSubscribeListItemBeanEvent != null) {
                            // Scans every row instead of stopping at the first match, so each row
                            // with the event's id is updated and redrawn at its header-shifted
                            // position.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                FollowMemberBean.UserFollowObjectBean userFollowObjectBean = (FollowMemberBean.UserFollowObjectBean) mAdapter.getData().get(i);
                                if (TextUtils.equals(changeSubscribeListItemBeanEvent.getObjectId(), userFollowObjectBean.getCommonObjectId())) {
                                    // The row takes the event's flag: true marks it followed and
                                    // false clears the follow state.
                                    if (changeSubscribeListItemBeanEvent.isAttentionEnable()) {
                                        userFollowObjectBean.setFocus(true);
                                    } else {
                                        userFollowObjectBean = (FollowMemberBean.UserFollowObjectBean) mAdapter.getData().get(i);
                                        userFollowObjectBean.setFocus(false);
                                    }

                                    mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + i);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the value stored by setRefreshEnabled, which skipped the view when it was still
        // null.
        pullRecyclerView.setRefreshEnable(refreshEnabled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled and the presenter is released, so their callbacks do not
        // act on a destroyed fragment.
        getMHttpHelper().cancelAll();
        getSocialUtils().release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onFailed(BaseRequest request, JSONObject json, boolean httpFailed) throws Exception {
        super.onFailed(request, json, httpFailed);
        // After the base handling, null data and paginator are handed to setData for the failed
        // load.
        setData((List) null, (PaginatorBean) null);
    }

    @Override
    public void onRefresh(boolean isAutoRefresh) {
        // An automatic refresh resets the pager so the request starts again from the first page,
        // while other calls keep the pager's current page, as when loading the next page.
        if (isAutoRefresh) {
            pageHelper.reset();
        }
        HttpRequest request = new HttpRequest(SubjectApi.RECOMMEND_FOLLOW_QUERY, true);
        request.addLongField("currentPage", getCurrentPage());
        request.setType(FollowMemberBean.class);
        getMHttpHelper().send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        // Results of any other type are ignored and leave the list unchanged.
        if (result instanceof FollowMemberBean) {
            FollowMemberBean content = (FollowMemberBean) result;
            setData(content.getCanFollowObjects(), content.getPaginator());
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The flag goes into the arguments bundle, where initData reads it under the same
         * "showSearch" key to show or hide the search view.
         */
        public final RecommendFollowFragment newInstance(boolean showSearch) {
            RecommendFollowFragment recommendFollowFragment = new RecommendFollowFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("showSearch", showSearch);
            recommendFollowFragment.setArguments(bundle);
            return recommendFollowFragment;
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecommendFollowFragment.class), "mHttpHelper", "getMHttpHelper()Lcom/android/library/tools/http/WrapperHttpHelper;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecommendFollowFragment.class), "mSocialUtils", "getMSocialUtils()Lcom/misavan/android/lib/commonbusiness/utils/social/SocialUtils;"))};
    /**
     * Entry point for creating the fragment, for example Companion.newInstance(true) for a list
     * with a search view.
     */
    public static final Factory Companion = new Factory(null);
    private HashMap _$_findViewCache;

    /**
     * Empties the view cache map when it exists; onDestroyView calls this so that no cached view
     * outlives the destroyed view hierarchy.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }
}
