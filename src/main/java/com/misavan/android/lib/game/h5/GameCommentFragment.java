/*
 * Shows a paged list of comments on one game and lets the user like, unlike or view the images of
 * a comment. The game id comes from the arguments that Factory.newInstance sets, and initData
 * reads it and also creates httpHelper. onRefresh optionally resets the page and calls
 * loadComments; the response returns through onSuccess into handleCommentList and then setData. A
 * click on a row's like area records selectedPosition and goes to the lazily built
 * InteractionPresenter, whose listener callbacks update the liked flag and count of that row.
 * onDestroy releases httpHelper.
 */
package com.misavan.android.lib.game.h5;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.library.View.RecyclerView.DividerItemDecoration;
import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.callback.BaseRequest;
import com.android.library.util.DensityUtils;
import com.android.library.ui.fragment.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.galvirex.imagegallery.library.fullscreen.FullScreenImageGalleryActivity;
import com.game.app.base.R;
import app.ui.util.UiExtensions;
import com.misavan.android.lib.commonbusiness.endpoint.CommentApi;
import com.misavan.android.lib.commonbusiness.dynamicdetail.item.CommentItemConverter;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter;
import com.misavan.android.lib.commonbusiness.weibo.bean.CommentListBean;
import com.misavan.android.lib.commonbusiness.weibo.bean.CommentSimpleBean;
import com.misavan.android.lib.commonbusiness.weibo.bean.WeiboInsertPropertiesBean;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.json.JSONException;

public final class GameCommentFragment extends BaseListFragment<CommentSimpleBean> {
    public static final Factory FACTORY = new Factory();
    /**
     * Installed on the adapter in initData as the footer shown while more pages load.
     */
    private final SimpleLoadMoreView loadMoreView = new SimpleLoadMoreView();
    private String gameId;
    /**
     * Built by PresenterFactory on the first getPresenter call, so the first like or unlike click
     * creates the presenter from mActivity.
     */
    private final Lazy presenter$delegate = LazyKt.lazy(new PresenterFactory());

    // position of the comment last clicked; the like callbacks update this item
    private int selectedPosition;
    /**
     * Stays null until initData assigns it, and is released in onDestroy.
     */
    protected WrapperHttpHelper httpHelper;

    public GameCommentFragment() {
    }

    /**
     * Requests one page of comments for gameId, newest first. The page number comes from
     * pageHelper, so callers reset it first for a fresh load. The result arrives in onSuccess.
     * httpHelper is created in initData, so this must not run before initData.
     */
    private final void loadComments() {
        //评论列表
        HttpRequest request = new HttpRequest(CommentApi.COMMENT_QUERY, true);
        // Sets the result type to CommentListBean, which is the type onSuccess checks with
        // instanceof before handling the response.
        request.setType(CommentListBean.class);
        request.addParam("objectId", this.gameId);
        request.addParam("currentPage", pageHelper.getCurrentPage());
        request.addParam("orderBy", "GMT_CREATE_DESC");
        request.addParam("objectType", "GAME");
        WrapperHttpHelper sender = this.httpHelper;
        sender.send(request);
    }

    /**
     * operateData runs on the bean before its list and paginator are read, and setData receives
     * both the rows and the paging information.
     */
    private final void handleCommentList(CommentListBean bean) {
        bean.operateData();
        this.setData(bean.getCommentList(), bean.getPaginator());
    }

    /**
     * Returns the lazily created presenter; the first call runs PresenterFactory.invoke.
     */
    private final InteractionPresenter getPresenter() {
        Lazy lazy = this.presenter$delegate;
        KProperty property = $$delegatedProperties[0];
        return (InteractionPresenter) lazy.getValue();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dynamic_detail_comment;
    }

    /**
     * Called from onDestroyView; it does nothing when no cache map was ever created.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentSimpleBean item) {
        // All row binding is delegated to CommentItemConverter, with null passed as its third
        // argument.
        CommentItemConverter.Companion.convert(helper, item, null);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = this.getArguments();
        // When no arguments were set, gameId stays null; Factory.newInstance always sets them.
        if (bundle != null) {
            this.gameId = bundle.getString("gameId");
        }

        this.setEmptyView(this.getString(R.string.empty_content), R.drawable.empty_content_icon);
        this.mAdapter.setLoadMoreView(this.loadMoreView);
        // The helper is tied to this fragment and tagged with the class name.
        this.httpHelper = new WrapperHttpHelper(this, GameCommentFragment.class.getName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handles taps on child views inside a row: either the like area or the image.
        this.mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Set before the presenter call so that the later like or unlike callback updates
                // this same row.
                selectedPosition = i;
                int id = view.getId();
                if (id == R.id.ll_dynamic_detail_item_liked) {
                    // The current liked flag chooses the request: a liked comment is unliked and
                    // any other comment is liked, with "COMMENT" as the target type in both cases.
                    if (((CommentSimpleBean) mAdapter.getData().get(i)).isLiked()) {
                        getPresenter().cancelLike(((CommentSimpleBean) mAdapter.getData().get(i)).getCommentId(), "COMMENT");
                    } else {
                        getPresenter().like(((CommentSimpleBean) mAdapter.getData().get(i)).getCommentId(), "COMMENT");
                    }

                    // Redraws at once, but the bean is only changed later in the success
                    // callbacks, which redraw the row again.
                    mAdapter.notifyItemChanged(i);
                } else if (id == R.id.iv_dynamic_detail_item_desc) {
                    //点开图片
                    WeiboInsertPropertiesBean properties = ((CommentSimpleBean) mAdapter.getData().get(i)).getProperties();
                    Iterable middleImageList = properties.getMiddleImageList();
                    // Reserves capacity for the list size, or 10 when the image list is not a
                    // Collection.
                    ArrayList<String> urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(middleImageList, 10));
                    for (WeiboInsertPropertiesBean.MiddleImageListBean imageBean
                            : (Iterable<WeiboInsertPropertiesBean.MiddleImageListBean>) middleImageList) {
                        urls.add(imageBean.getUrl());
                    }
                    // The gallery always opens at index 0, the first image, whichever image was
                    // tapped.
                    FullScreenImageGalleryActivity.a(GameCommentFragment.this.getContext(), urls, 0);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WrapperHttpHelper sender = this.httpHelper;
        sender.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view, so the cache is cleared.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onRefresh(boolean reset) {
        // Exceptions are only printed, so a failed request leaves the current list as it is.
        try {
            if (reset) {
                // With reset false, the page helper keeps its current page, so the same call
                // serves load-more.
                pageHelper.reset();
            }

            this.loadComments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(BaseRequest request, Object response) throws Exception {
        super.onSuccess(request, response);
        // The endpoint is compared by reference, and any other response is left to the super call
        // alone.
        if (request.getEndpoint() == CommentApi.COMMENT_QUERY && response instanceof CommentListBean) {
            this.handleCommentList((CommentListBean) response);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable(mActivity, R.drawable.divider_horizontal_line));
        // A 10 dp gap is converted to pixels for the divider; for example, at a density of 3 it
        // becomes 30 px.
        decoration.setDividerHeight(DensityUtils.dp2px(mActivity, 10.0F));
        return decoration;
    }

    /**
     * Builds the presenter whose listener applies a successful like or unlike to the row at
     * selectedPosition.
     */
    final class PresenterFactory extends Lambda<InteractionPresenter> implements Function0<InteractionPresenter> {

        @Override
        public final InteractionPresenter invoke() {
            return new InteractionPresenter(mActivity, new InteractionListenerAdapter() {
                @Override
                public void onLikeCanceled(boolean status) {
                    super.onLikeCanceled(status);
                    // Only a successful result changes the row; a false status leaves the flag and
                    // the count unchanged.
                    if (status) {
                        UiExtensions.showToast(GameCommentFragment.this, "取消点赞成功");
                        CommentSimpleBean comment = (CommentSimpleBean) getDataList().get(selectedPosition);
                        if (comment != null) {
                            comment.setLiked(false);
                        }

                        comment = (CommentSimpleBean) getDataList().get(selectedPosition);
                        if (comment != null) {
                            // Reads the count again from the list and lowers it by one; for
                            // example, 5 becomes 4.
                            comment.setLikeCount(((CommentSimpleBean) getDataList().get(selectedPosition)).getLikeCount() - 1L);
                        }

                        mAdapter.notifyItemChanged(selectedPosition);
                    }
                }

                @Override
                public void onLiked(boolean status) {
                    super.onLiked(status);
                    if (status) {
                        UiExtensions.showToast(GameCommentFragment.this, "点赞成功");
                        CommentSimpleBean comment = (CommentSimpleBean) getDataList().get(selectedPosition);
                        if (comment != null) {
                            comment.setLiked(true);
                        }

                        comment = (CommentSimpleBean) getDataList().get(selectedPosition);
                        if (comment != null) {
                            // Raises the count by one; for example, 4 becomes 5.
                            comment.setLikeCount(((CommentSimpleBean) getDataList().get(selectedPosition)).getLikeCount() + 1L);
                        }

                        mAdapter.notifyItemChanged(selectedPosition);
                    }
                }
            });
        }

        PresenterFactory() {
            super(0);
        }

    }
    private HashMap viewCache;
    static final KProperty[] $$delegatedProperties;
    /**
     * Stores gameId under the "gameId" key, which is the key initData reads.
     */
    public static final class Factory {
        public final GameCommentFragment newInstance(String gameId) {
            GameCommentFragment fragment = new GameCommentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("gameId", gameId);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }

    }
    static {
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameCommentFragment.class), "mSocialUtils", "getMSocialUtils()Lcom/misavan/android/lib/commonbusiness/utils/social/SocialUtils;");
        Reflection.property1(presenterProperty);
        $$delegatedProperties = new KProperty[]{presenterProperty};
    }
}
