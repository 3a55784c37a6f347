/*
 * Runs a keyword search over accounts the user can follow and lets them follow a result or open
 * its chat page. Typing updates the stored keyword and shows a tappable hint row. Tapping that row
 * or pressing the keyboard's search key resets the list controller and sends a FOLLOW_SEARCH
 * request, whose result `onSuccess` hands to the controller. Later pages come back through
 * `onRefresh(false)` with the same stored keyword. A follow click queues its entry before calling
 * the presenter, and the presenter's `onFollowCreated` callback takes entries from that queue in
 * click order, marks them followed, refreshes the row and broadcasts a `ChangeAttentionEvent`.
 */
package com.misavan.android.lib.weibo.ui.follow;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.subject.R;
import app.subject.query.SubjectApi;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.View.Activity.BaseActivity;
import com.android.library.View.RecyclerView.BaseAdapter;
import com.android.library.View.RecyclerView.ListController;
import com.android.library.View.RecyclerView.OnRefreshListener;
import com.android.library.View.RecyclerView.PullRecyclerView;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter;
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter;
import com.misavan.android.lib.commonbusiness.viewutil.ViewSelectionKt;
import com.misavan.android.lib.kk_common_sdk.widget.ClearEditText;
import com.misavan.android.lib.weibo.bean.FollowMemberBean;
import com.misavan.android.lib.weibo.bean.event.ChangeAttentionEvent;

import org.json.JSONObject;

import java.util.ArrayDeque;

public class SearchFollowActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {


    private InteractionPresenter attentionHelper;
    private BaseAdapter<FollowMemberBean.UserFollowObjectBean> adapter;
    /**
     * Matches follow callbacks to clicked entries in first-in, first-out order, which relies on
     * `onFollowCreated` firing once per `followUser` call, in the same order.
     */
    private final ArrayDeque<FollowMemberBean.UserFollowObjectBean> pendingFollows = new ArrayDeque<>();
    private ListController<FollowMemberBean.UserFollowObjectBean, BaseAdapter<FollowMemberBean.UserFollowObjectBean>> listHelper;
    private ClearEditText searchInput;
    private TextView searchHintView;
    private LinearLayout searchHintLayout;
    /**
     * Holds the last trimmed text. Clearing the field does not reset it, so the keyboard search
     * key then searches the previous keyword.
     */
    private String keyword = "";

    private BaseAdapter<FollowMemberBean.UserFollowObjectBean> createAdapter() {
        return new BaseAdapter<FollowMemberBean.UserFollowObjectBean>(R.layout.item_fans_recyclerview) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, FollowMemberBean.UserFollowObjectBean model) {
                // A null name or memo is shown as an empty string.
                holder.setText(R.id.user_name_tv, model.getCommonObjectName() == null ? "" : model.getCommonObjectName());
                holder.setText(R.id.user_note_tv, model.getCommonObjectMemo() == null ? "" : model.getCommonObjectMemo());
                // BaseQuickAdapter's `setGone` shows the view when the flag is true, so the memo
                // line appears only for a non-empty memo.
                holder.setGone(R.id.user_note_tv, model.getCommonObjectMemo() != null && model.getCommonObjectMemo().length() > 0);

                // Registering these two child views routes their taps to `onItemChildClick` with
                // the row position.
                holder.addOnClickListener(R.id.attention_tv);
                holder.addOnClickListener(R.id.user_portrait);

                // The selected state of the follow button mirrors `isFocus`, so calling
                // `notifyItemChanged` after `setFocus(true)` redraws it as followed.
                ViewSelectionKt.setSelected(holder, R.id.attention_tv, model.isFocus());

                // With no logo URL a default head is shown; otherwise the image is loaded and
                // cropped to a circle.
                if (model.getCommonObjectLogoUrl() == null) {
                    holder.setImageResource(R.id.user_portrait, R.drawable.ic_default_head);
                } else {
                    ImageRequest request = ImageLoader.getInstance().load(model.getCommonObjectLogoUrl());
                    request.setCircle(true);
                    request.into(holder.getView(R.id.user_portrait));
                }
            }
        };
    }

    /**
     * Reads the id and type name from the adapter's current data, so `position` must be a valid
     * index into that list.
     */
    private void openProfile(int position) {
        ChatNavigator.routeToChatPage(
                mContext,
                adapter.getData().get(position).getCommonObjectId(),
                adapter.getData().get(position).getCommonObjectType().getName()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_follow);
        initView();
    }

    private void initView() {
        searchInput = findViewById(R.id.ac_et_search);
        searchInput.setHint("请输入角色名、公会号或手机号");
        PullRecyclerView pullRecyclerView = findViewById(R.id.pull_recyclerview);
        searchHintView = findViewById(R.id.tv_seal_search_show_phone);
        searchHintLayout = findViewById(R.id.seal_search_show_phone);
        pullRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = createAdapter();
        // Passing `this` as the refresh listener is how the controller asks for further pages via
        // `onRefresh`.
        listHelper = new ListController<FollowMemberBean.UserFollowObjectBean, BaseAdapter<FollowMemberBean.UserFollowObjectBean>>(pullRecyclerView, adapter, this);
        // Pull-to-refresh is off, so searches start only from the hint row or the keyboard, and
        // `onRefresh` is left with loading more.
        pullRecyclerView.setRefreshEnable(false);
        searchHintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(keyword);
            }
        });
        adapter.setOnItemChildClickListener(this);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for others keeps the default
                // editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(keyword);
                    return true;
                }
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is tested before trimming, so text of only spaces sets keyword to ""
                // and still shows the hint. For example, " ab " sets keyword to "ab" and the hint
                // shows "搜索：ab".
                if (s.length() > 0) {
                    keyword = s.toString().trim();
                    searchHintLayout.setVisibility(View.VISIBLE);
                    searchHintView.setText(String.format("搜索：%s", keyword));
                } else {
                    searchHintLayout.setVisibility(View.GONE);
                }

            }
        });
        findViewById(R.id.ac_iv_press_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        attentionHelper = new InteractionPresenter(this, new InteractionListenerAdapter() {
            @Override
            public void onFollowCreated(boolean isSuccess) {
                // The entry is polled whether or not the follow succeeded, so a failed request
                // still leaves the queue aligned with later callbacks. `poll` returns null on an
                // empty queue, which the check below handles.
                super.onFollowCreated(isSuccess);
                FollowMemberBean.UserFollowObjectBean item = pendingFollows.poll();
                if (isSuccess && item != null) {
                    showToast(getString(R.string.attention_success));
                    // onFollowCreated acts on the entry whose follow request was sent first among
                    // those still pending, and updates its row only if it is still in the list.
                    item.setFocus(true);
                    // The row is looked up by identity again, because a new search may have
                    // replaced the list since the click.
                    int index = adapter.getData().indexOf(item);
                    if (index >= 0) {
                        adapter.notifyItemChanged(index);
                    }
                    // Broadcasts the entry's id, name, logo, type name and a followed flag so
                    // other screens can update the same account.
                    LiveDataBus.get().with(ChangeAttentionEvent.class.getName(), ChangeAttentionEvent.class).postValue(new ChangeAttentionEvent(item.getCommonObjectId(), item.getCommonObjectName(), item.getCommonObjectLogoUrl(), item.getCommonObjectType().getName(), true));
                }
            }
        });
    }

    private void search(String content) {
        // Hides the hint and resets the list controller before asking for results.
        searchHintLayout.setVisibility(View.GONE);
        listHelper.reset();
        requestSearch(content);
    }

    private void requestSearch(String content) {
        HttpRequest request = new HttpRequest(SubjectApi.FOLLOW_SEARCH, true);
        request.setResultClass(FollowMemberBean.class);
        // Only the search text is added here as the "content" parameter.
        request.addParam("content", content);
        mHttpHelper.send(request);
    }

    @Override
    public void onRefresh(boolean isNew) {
        // With refresh disabled, only the `isNew == false` load-more case sends a request, reusing
        // the stored keyword. This matches the first page because `search` is always called with
        // that same field.
        if (!isNew) {
            requestSearch(keyword);
        }
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        if (result instanceof FollowMemberBean) {
            // Passes the followable entries and their paginator to the controller, which fills the
            // list.
            listHelper.setData(((FollowMemberBean) result).getCanFollowObjects(), ((FollowMemberBean) result).getPaginator());
        }
    }

    @Override
    public void onFailed(BaseRequest request, JSONObject result, boolean flag) throws Exception {
        super.onFailed(request, result, flag);
        // After the base handling, passing nulls lets the controller finish its loading state with
        // no new data.
        listHelper.setData(null, null);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.attention_tv) {
            // Queued before following, so the follow callback updates this entry.
            FollowMemberBean.UserFollowObjectBean item = adapter.getData().get(position);
            // An already followed entry falls through and opens the profile instead of sending
            // another follow.
            if (!item.isFocus()) {
                pendingFollows.offer(item);
                attentionHelper.followUser(item.getCommonObjectId(), item.getCommonObjectType().getName());
                return;
            }
        } else if (id != R.id.user_portrait) {
            return;
        }
        // Portrait clicks and clicks on an already followed entry open the profile
        openProfile(position);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the search field's window token to hide the keyboard whenever the screen pauses.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }
}
