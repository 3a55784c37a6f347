/*
 * Topic list for one URL type, given to newInstance and stored in the arguments under "url_type".
 * loadData asks subjectRequest for that type at the current page. Without arguments it only stops
 * the refresh indicator, so the list is never left spinning.
 */
package com.misavan.android.lib.weibo.ui.collect;

import android.os.Bundle;

import app.subject.ui.TopicListFragment;

/**
 * url类型的主题列表
 */
public class UrlTypeListFragment extends TopicListFragment {

    public static UrlTypeListFragment newInstance(String urlType) {
        Bundle args = new Bundle();
        args.putString("url_type", urlType);
        UrlTypeListFragment fragment = new UrlTypeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        if (getArguments() != null){
            String urlType = getArguments().getString("url_type");

            subjectRequest.loadSubjectsByType(urlType, getCurrentPage());
        } else {
            pullRecyclerView.setRefreshing(false);
        }
    }
}
