/*
 * Restricts the shared topic list to one owner: newInstance stores an id and a scope type as
 * arguments, onCreate reads them back, and loadData asks subjectRequest for that scope page by
 * page.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex;

import android.os.Bundle;
import android.text.TextUtils;

import com.misavan.android.lib.weibo.bean.TopicSimpleListBean;
import app.subject.ui.TopicListFragment;

public class UserTopicFragment extends TopicListFragment {
    String userId;
    String userType;

    public static UserTopicFragment newInstance(String userId, String userType){
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("userType", userType);

        UserTopicFragment fragment = new UserTopicFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void loadData() {
        // Pull-to-refresh is turned off on every load; the hosting activity drives refreshes
        // instead.
        setRefreshable(false);
        if (userId != null && userType != null) {
            subjectRequest.loadTopicsByScope(userType, userId, getCurrentPage());
        } else {
            // With no id or type nothing is requested, so only the refresh spinner is stopped.
            if (pullRecyclerView != null)
                pullRecyclerView.setRefreshing(false);
        }
    }

    @Override
    protected void onPortraitClick(int position) {
        // A tap on a portrait whose topic object id equals this fragment's id is ignored, so the
        // owner's own page is never reopened from its own list.
        if (TextUtils.equals(((TopicSimpleListBean) mAdapter.getData().get(position)).getTopicObject().getCommonObjectId(), userId)){
            return;
        } else {
            super.onPortraitClick(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
            userType = getArguments().getString("userType");
        }
    }
}
