/*
 * Shows a paged list of topic cards and handles the clicks, likes, follows and paging around it,
 * leaving only loadData to subclasses. onCreate creates the SubjectRequest with this fragment as
 * listener; onSuccess unpacks a MyFollowTopicBean into setData, onFailed clears the list, and both
 * reset the loading flag. initData wires a scroll listener that pages ahead, an
 * InteractionPresenter whose follow and like callbacks update the row in clickedPosition, the item
 * click handlers, and LiveDataBus observers that patch rows when follow state or counts change
 * elsewhere. onRefresh chooses between a reset and a next-page load before calling loadData.
 */
package app.subject.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.login.account.core.user.UserSession;
import app.drawable.DrawableIds;
import app.drawable.LayoutIds;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import app.subject.query.SubjectRequest;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.View.Activity.BaseActivity;
import com.android.library.View.RecyclerView.DividerItemDecoration;
import com.android.library.View.RecyclerView.MultiLayoutAdapter;
import com.android.library.bean.PaginatorBean;
import com.android.library.net.callback.BaseRequest;
import com.android.library.ui.fragment.BaseListFragment;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter;
import com.misavan.android.lib.weibo.bean.MyFollowTopicBean;
import com.misavan.android.lib.weibo.bean.SourceSubjectSimpleBean;
import com.misavan.android.lib.weibo.bean.TopicObjectBean;
import com.misavan.android.lib.weibo.bean.TopicSimpleListBean;
import com.misavan.android.lib.weibo.bean.TransmitSubjectBean;
import com.misavan.android.lib.weibo.bean.event.ChangeAttentionEvent;
import com.misavan.android.lib.weibo.bean.event.CountChangeEvent;
import com.misavan.android.lib.weibo.ui.dynamic.DynamicDetailActivity;
import com.misavan.android.lib.weibo.ui.dynamic.TopicCardViews;
import com.misavan.android.lib.weibo.ui.dynamic.transmit.TransmitSubjectActivity;
import com.misavan.android.lib.weibo.view.CommentMoreDialog;

import java.util.List;

import org.json.JSONObject;

public abstract class TopicListFragment extends BaseListFragment<TopicSimpleListBean> {
    /**
     * Null until onCreate runs; subclasses' loadData relies on it being set by then.
     */
    protected SubjectRequest subjectRequest = null;
    /**
     * Kept here because setRefreshable may run before pullRecyclerView exists; onActivityCreated
     * applies it then.
     */
    private boolean refreshEnabled = true;
    /**
     * Given to the adapter in initData; the scroll listener reads its status and stops paging once
     * it reports STATUS_END.
     */
    protected com.chad.library.adapter.base.loadmore.LoadMoreView loadMoreView = new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView();
    /**
     * True while a next-page load is pending; set by onRefresh(false) and cleared in onSuccess or
     * onFailed.
     */
    protected boolean loading = false;
    private InteractionPresenter attentionHelper;
    /**
     * Row of the last child-view click; the presenter callbacks read it to find the card to
     * update, so it is set before followUser, likeSubject or unlikeSubject is called.
     */
    private int clickedPosition;

    @Override
    protected int getLayoutId() {
        return LayoutIds.base_list_layout;
    }

    @Override
    protected MultiLayoutAdapter<TopicSimpleListBean> createAdapter() {
        return new MultiLayoutAdapter<TopicSimpleListBean>() {
            @Override
            protected int getItemResId(TopicSimpleListBean item) {
                // Each item supplies its own layout resource, so one adapter can show different
                // card kinds in the same list.
                return item.getItemLayoutRes();
            }
        };
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();


    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, TopicSimpleListBean item) {
        TopicCardViews.RENDERER.bind(mActivity, helper, item);
    }

    public void setRefreshable(Boolean isRefreshable) {
        this.refreshEnabled = isRefreshable;
        // If the view does not exist yet, the stored flag is applied later in onActivityCreated.
        if (pullRecyclerView != null) {
            pullRecyclerView.setRefreshEnable(refreshEnabled);
        }
    }

    private void showEmptyView() {
        setEmptyView(getString(StringResources.empty_content), DrawableIds.empty_content_icon);
    }

    /**
     * Protected so subclasses can change what a portrait tap does; by default it opens the chat
     * page for the card's object id and type name.
     */
    protected void onPortraitClick(int position) {
        TopicObjectBean topicObjectBean = mAdapter.getData().get(position).getTopicObject();
        ChatNavigator.routeToChatPage(mActivity,topicObjectBean.getCommonObjectId(),topicObjectBean.getCommonObjectType().getName());
    }

    @Override
    protected void initData() {
        pullRecyclerView.getRecyclerView().setFocusableInTouchMode(false);
        pullRecyclerView.getRecyclerView().requestFocus();
        mAdapter.setLoadMoreView(loadMoreView);
        pullRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
                super.onScrolled(recyclerView, dX, dY);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && dY > 0) {
                    int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Loads ahead once the last visible row is within ten of the end: with 30
                    // items, reaching position 20 triggers it; with fewer than 10 items any
                    // downward scroll does.
                    if (lastVisiblePosition >= mAdapter.getData().size() - 10) {
                        // 4: 已全部加载
                        if (!loading && loadMoreView.getLoadMoreStatus() != com.chad.library.adapter.base.loadmore.LoadMoreView.STATUS_END)
                            onRefresh(false);
                    }
                }
            }
        });

        // Follow and like results arrive here, and each updates the row at clickedPosition rather
        // than a position passed in.
        attentionHelper = new InteractionPresenter((BaseActivity) getActivity(), new InteractionListenerAdapter() {
            @Override
            public void onFollowCreated(boolean success) {
                super.onFollowCreated(success);
                if (success) {
                    showToast("关注成功");
                    // After the row is marked followed, the change is posted on the bus; this
                    // fragment's own onAttentionChanged then marks every other card of the same
                    // object too.
                    TopicObjectBean topicObject = mAdapter.getData().get(clickedPosition).getTopicObject();
                    topicObject.setFocus(true);
                    mAdapter.notifyItemChanged(clickedPosition);
                    LiveDataBus.get().with(ChangeAttentionEvent.class.getName(), ChangeAttentionEvent.class)
                            .postValue(new ChangeAttentionEvent(topicObject.getCommonObjectId(), topicObject.getCommonObjectName(),
                                    topicObject.getCommonObjectLogoUrl(), topicObject.getCommonObjectType().getName(), true));
                }
            }

            @Override
            public void onLiked(boolean success) {
                super.onLiked(success);
                if (success) {
                    // Any failure reading or updating the row, such as a position no longer in the
                    // list, is printed and ignored instead of ending the callback with an
                    // exception.
                    try {
                        showToast("点赞成功~");
                        TopicObjectBean topicObject = getDataList().get(clickedPosition).getTopicObject();
                        topicObject.setLiked(true);
                        topicObject.setLikeCount(topicObject.getLikeCount() + 1);
                        mAdapter.notifyItemChanged(clickedPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLikeCanceled(boolean success) {
                if (success) {
                    try {
                        showToast("已取消点赞~");
                        TopicObjectBean topicObject = getDataList().get(clickedPosition).getTopicObject();
                        topicObject.setLikeCount(topicObject.getLikeCount() - 1);
                        topicObject.setLiked(false);
                        mAdapter.notifyItemChanged(clickedPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        mAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // 点击内容项 跳转到动态详情
                try {
                    DynamicDetailActivity.Launcher.launch(mActivity, mAdapter.getData().get(position).getTopicObject().getSubjectId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, final View view, final int position) {
                // Stored first, so callbacks from the follow or like actions below update this
                // row.
                clickedPosition = position;
                int viewId = view.getId();
                if (viewId == ViewIds.user_action_more) {
                    showMoreMenu(position);
                } else if (viewId == ViewIds.user_portrait_iv) {
                    onPortraitClick(position);
                } else if (viewId == ViewIds.transmit_action_tv) {
                    startTransmit(mAdapter.getData().get(position));
                } else if (viewId == ViewIds.reply_action_tv) {
                    DynamicDetailActivity.Launcher.launchWithReply(mActivity, getDataList().get(position).getTopicObject().getSubjectId(), true);
                } else if (viewId == ViewIds.like_action_tv) {
                    onLikeClick(position);
                } else if (viewId == ViewIds.transCard_container_layout) {
                    // On a forwarded card the embedded original opens its own detail page; a
                    // missing or deleted original only shows a toast.
                    SourceSubjectSimpleBean sourceSubjectSimple = mAdapter.getData().get(position).getTopicObject().getSourceSubjectSimple();
                    if (sourceSubjectSimple != null && !sourceSubjectSimple.isDeleted()) {
                        DynamicDetailActivity.Launcher.launch(mActivity, sourceSubjectSimple.getSubjectId());
                    } else {
                        showToast("文章已删除");
                    }
                } else if (viewId == ViewIds.attention_tv) {
                    // Follows the card's object by id and type name; the result comes back to
                    // onFollowCreated.
                    attentionHelper.followUser(mAdapter.getData().get(position).getTopicObject().getCommonObjectId(), mAdapter.getData().get(position).getTopicObject().getCommonObjectType().getName());
                }
            }
        });
        showEmptyView();
        //监听关注变化
        LiveDataBus.get().with(ChangeAttentionEvent.class.getName(), ChangeAttentionEvent.class).removeObservers(this);
        // Paired with the removeObservers call just above, so running initData again leaves one
        // handler per channel for this fragment.
        LiveDataBus.get().with(ChangeAttentionEvent.class.getName(), ChangeAttentionEvent.class).observe(this, this::onAttentionChanged);
        //监听计数变化
        LiveDataBus.get().with(CountChangeEvent.class.getName(), CountChangeEvent.class).removeObservers(this);
        LiveDataBus.get().with(CountChangeEvent.class.getName(), CountChangeEvent.class).observe(this, this::onCountChanged);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies a flag set through setRefreshable before the view existed.
        pullRecyclerView.setRefreshEnable(refreshEnabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of -1 is Activity.RESULT_OK; only that result for request code 66 triggers a
        // full reload.
        if (resultCode == -1 && requestCode == 66) {
            onRefresh(true);
        }
    }


    private void startTransmit(TopicSimpleListBean topicSimpleListBean) {
        if (topicSimpleListBean.getTopicObject() != null) {
            // Forwarding a forward needs its original, so a missing or deleted source stops here
            // with a toast.
            if (TextUtils.equals(topicSimpleListBean.getTopicObject().getObjectType(), "TRANSMIT_SUBJECT")) {
                if (topicSimpleListBean.getTopicObject().getSourceSubjectSimple() == null || topicSimpleListBean.getTopicObject().getSourceSubjectSimple().isDeleted()) {
                    showToast("该动态的原帖已删除，无法转发");
                    return;
                }
            }
            TransmitSubjectBean bean = new TransmitSubjectBean(topicSimpleListBean.getTopicObject(), null);
            TransmitSubjectActivity.Companion.launch(mActivity, bean);
        }

    }


    @Override
    public void onStartRequest() {

    }

    @Override
    public void onSuccess(BaseRequest request, Object jsonObject) {
        // Every SubjectRequest method sets MyFollowTopicBean as its response type; results of
        // other types are ignored here.
        if (jsonObject instanceof MyFollowTopicBean) {
            MyFollowTopicBean bean = (MyFollowTopicBean) jsonObject;
            // operateData runs before the list and paginator are read, so setData gets the bean's
            // processed contents.
            bean.operateData();
            setData(bean.getTopicSimpleList(), bean.getPaginator());
            loading = false;
        }
    }

    @Override
    public void onFailed(BaseRequest request, JSONObject jsonObject, boolean isCache) throws Exception {
        super.onFailed(request, jsonObject, isCache);
        // After any failure setData is given a null list and paginator, and loading is cleared so
        // paging can be asked for again.
        setData((List) null, (PaginatorBean) null);
        loading = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subjectRequest = new SubjectRequest(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subjectRequest.release();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(ContextCompat.getDrawable(mActivity, DrawableIds.divider_horizontal_line_5dp));
    }

    /**
     * Updates the follow flag of every card whose object id matches, since one object can appear
     * on several cards, then redraws the whole list.
     */
    private void onAttentionChanged(ChangeAttentionEvent event) {
        List<TopicSimpleListBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getTopicObject().getCommonObjectId(), event.getObjectId())) {
                data.get(i).getTopicObject().setFocus(event.isAttentionEnable());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onCountChanged(CountChangeEvent event) {
        // Type 0 reloads the whole list instead of patching a row.
        if (event.getType() == 0) {
            onRefresh(true);
            return;
        }
        List<TopicSimpleListBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            TopicObjectBean topicObjectBean = data.get(i).getTopicObject();
            // Only the first card with a matching subject id is patched: type 1 adds a reply, 3
            // adds a like and marks it liked, 4 removes one and clears it; any other type just
            // redraws that row.
            if (topicObjectBean.getSubjectId().equals(event.getId())) {
                if (event.getType() == 1) {
                    topicObjectBean.setReplyCount(topicObjectBean.getReplyCount() + 1);
                } else if (event.getType() == 3) {
                    topicObjectBean.setLikeCount(topicObjectBean.getLikeCount() + 1);
                    topicObjectBean.setLiked(true);
                } else if (event.getType() == 4) {
                    topicObjectBean.setLikeCount(topicObjectBean.getLikeCount() - 1);
                    topicObjectBean.setLiked(false);
                }
                // Adapter positions count header views, so the data index is shifted: with one
                // header, data index 2 is redrawn at adapter position 3.
                mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    private void onLikeClick(int position) {
        try {
            TopicObjectBean topicObject = getDataList().get(position).getTopicObject();
            // Toggles the like: a liked card is unliked, any other card is liked, and the outcome
            // lands in onLiked or onLikeCanceled.
            if (topicObject.isLiked()) {
                attentionHelper.unlikeSubject(topicObject.getSubjectId());
            } else {
                attentionHelper.likeSubject(topicObject.getSubjectId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        // A refresh resets paging before loading. Loading more marks a request as pending so the
        // scroll listener and the adapter's load-more footer do not ask for the same page again.
        if (isRefresh) {
            // A refresh skips the loading check and leaves the flag as it is; only the paging
            // helper is reset before loadData.
            if (pageHelper != null) {
                pageHelper.reset();
            }
        } else if (loading) {
            // For example, a scroll-triggered load while one is still pending returns here without
            // calling loadData.
            return;
        } else {
            loading = true;

        }
        loadData();
    }

    /**
     * 点击更多
     *
     * @param position
     */
    private void showMoreMenu(int position) {
        boolean isMyself = false;
        TopicSimpleListBean topicBean = getDataList().get(position);
        // The card counts as the user's own when its object id equals the session user id; the
        // dialog receives this flag.
        if (TextUtils.equals(UserSession.getInstance().getUserId(), topicBean.getTopicObject().getCommonObjectId())) {
            isMyself = true;
        }
        String groupId = "";
        CommentMoreDialog moreMenuPopUtil = CommentMoreDialog.newInstance(groupId, mAdapter.getData().get(position).getTopicObject().getSubjectId(), isMyself);
        moreMenuPopUtil.setListener(new InteractionListenerAdapter() {
            @Override
            public void onSubjectDeleted(boolean success) {
                super.onSubjectDeleted(success);
                if (success) {
                    // Removes by the position captured when the menu was opened, from the list and
                    // the adapter together.
                    getDataList().remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        });
        moreMenuPopUtil.showAt(mAdapter.getViewByPosition(position, ViewIds.user_action_iv), getFragmentManager());
    }

}
