// Stand-in for the chat SDK (IMKit 2.x): the conversations of the types the uri's query sets to
// true (rong://<package>/conversationlist?private=false&system=true shows system ones only),
// reloaded on every kit event.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.rong.eventbus.EventBus;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationListFragment extends UriFragment {
    private ConversationListAdapter adapter;

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        if (adapter == null) {
            adapter = new ConversationListAdapter(inflater.getContext());
        }
        list.setAdapter(adapter);
        return list;
    }

    @Override
    protected void initFragment(Uri uri) {
        EventBus.getDefault().register(this);
        onRestoreUI();
    }

    /** Reloads the list; without a uri there is nothing to show yet. */
    public void onRestoreUI() {
        if (getUri() == null || adapter == null) {
            return;
        }
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (String name : getUri().getQueryParameterNames()) {
            if ("true".equals(getUri().getQueryParameter(name))) {
                types.add(Conversation.ConversationType.valueOf(name.toUpperCase(Locale.US)));
            }
        }
        if (types.isEmpty()) {
            adapter.clear();
            return;
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                adapter.clear();
                adapter.addAll(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, types.toArray(new Conversation.ConversationType[0]));
    }

    public void onEventMainThread(Object event) {
        onRestoreUI();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
