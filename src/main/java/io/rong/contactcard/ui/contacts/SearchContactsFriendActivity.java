/*
 * Shows a searchable friend list passed in through the launching intent and opens a one-to-one
 * conversation with the tapped friend. onCreate copies the intent list into friendList and
 * filterDateList, builds the views with the adapter bound to filterDateList, then wires the
 * listeners. Each change to the search text rebuilds filterDateList from friendList and refreshes
 * the adapter. The side bar scrolls to the first row for a touched letter, and pausing the screen
 * hides the soft keyboard.
 */
package io.rong.contactcard.ui.contacts;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.chat.session.conversation.ConversationOpener;
import app.session.info.SessionType;

import com.android.library.View.Activity.BaseActivity;
import com.misavan.android.lib.kk_common_sdk.widget.ClearEditText;
import com.misavan.android.lib.lib_mim_rong.rong.server.pinyin.SideBar;

import io.rong.contactcard.R;
import io.rong.contactcard.config.bean.UserSimpleBean;
import io.rong.contactcard.ui.contacts.adapter.FriendListAdapter;

import java.util.ArrayList;

public class SearchContactsFriendActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Intent extra key under which the caller must put a parcelable ArrayList of UserSimpleBean;
     * initData calls addAll on whatever comes back, so a missing extra leaves friendList null and
     * fails there.
     */
    public final static String KEY_FRIEND_LIST = "friend_list";
    private RecyclerView mRecyclerView;
    private ClearEditText mSearchEditText;
    private SideBar mSidBar;
    private TextView mGroupDialog;
    private FriendListAdapter mFriendListAdapter;
    /**
     * Rows currently shown. initView hands this list to the adapter, and onItemClick indexes it by
     * the clicked position, so its order has to match what the adapter displays.
     */
    ArrayList<UserSimpleBean> filterDateList = new ArrayList<>();
    /**
     * Full unfiltered list; every search rebuilds filterDateList from it rather than narrowing the
     * previous result.
     */
    ArrayList<UserSimpleBean> friendList = new ArrayList<>();


    private void initData() {
        friendList = getIntent().getParcelableArrayListExtra(KEY_FRIEND_LIST);
        filterDateList.addAll(friendList);
    }

    private void initListener() {
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Starts from an empty list on every change; an empty query restores the full list
                // instead of filtering.
                filterDateList.clear();
                if (editable.length() > 0) {
                    for (UserSimpleBean userSimpleBean : friendList) {
                        // Keeps a friend when the login name contains the query, and the lowercase
                        // comparison makes the match case-insensitive; e.g. query "ab" keeps
                        // "XAbc" because "xabc" contains "ab".
                        if (userSimpleBean.getLoginName().contains(editable)
                                || userSimpleBean.getLoginName().toLowerCase().contains(editable.toString().toLowerCase())) {
                            filterDateList.add(userSimpleBean);
                        }
                    }
                } else {
                    filterDateList.addAll(friendList);
                }
                // The list was changed in place, so the adapter is told to redraw everything.
                mFriendListAdapter.notifyDataSetChanged();
            }
        });
        mSidBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up; -1 means no friend
                // has that initial, so the list does not move.
                int position = mFriendListAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mRecyclerView.scrollToPosition(position);
                }
            }
        });
        findViewById(R.id.ac_iv_press_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mSearchEditText = (ClearEditText) findViewById(R.id.ac_et_search);
        InputFilter[] filters = new InputFilter[1];
        // Caps the query at 20 characters.
        filters[0] = new InputFilter.LengthFilter(20);
        mSearchEditText.setFilters(filters);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mGroupDialog = (TextView) findViewById(R.id.group_dialog);
        mSidBar = (SideBar) findViewById(R.id.sidrbar);
        mSidBar.setTextView(mGroupDialog);
        mFriendListAdapter = new FriendListAdapter(mContext);
        // filterDateList is already filled by initData at this point, so the full list shows
        // before any search.
        mFriendListAdapter.setNewData(filterDateList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SearchContactsFriendActivity.this));
        mFriendListAdapter.setEmptyView(getString(R.string.empty_friend), R.drawable.empty_friends_icon, mRecyclerView);
        mRecyclerView.setAdapter(mFriendListAdapter);
        mFriendListAdapter.setOnItemClickListener(this);
        mSearchEditText.setHint("请输入好友角色名");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);
        // Order matters: initData fills the lists before initView gives filterDateList to the
        // adapter, and initListener attaches to views that initView looks up.
        initData();
        initView();
        initListener();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserSimpleBean mUserSimpleBean = filterDateList.get(position);
        ConversationOpener.open(mContext, SessionType.Sole, mUserSimpleBean.getUserId(), mUserSimpleBean.getLoginName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Dismisses the keyboard opened by the search field when the screen leaves the foreground.
        imm.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), 0);
    }

}
