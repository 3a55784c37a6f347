/*
 * Shows the chat session list, with delete and pin actions per row, plus an empty placeholder when
 * there are no sessions. onCreate registers with the event bus, onCreateView finds the list and
 * its frame, and onActivityCreated builds the adapter and asks ChatSessionManager to load
 * sessions, which come back through onSessions. Bus events for messages, drafts, pins, send errors
 * and notification changes reload the whole list. A removal event drops one row, and group or user
 * info events rename matching sessions in place. onDestroy unregisters from the bus.
 */
package com.misavan.android.lib.lib_mim_rong.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.session.ChatSessionManager;
import app.chat.session.conversation.ConversationOpener;
import app.image.binder.PlaceholderImageBinder;
import app.session.callback.SessionsListener;
import app.session.info.SessionInfo;
import app.lib.res.R;

import com.android.library.util.Logger;
import com.misavan.android.lib.mim.ui.session.SessionHolderFactory;
import com.misavan.android.lib.mim.ui.session.SessionListAdapter;
import com.misavan.android.lib.mim.ui.session.SessionsList;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class ConversationsListFragment extends Fragment implements SessionsListener {
    protected SessionsList rv_session_list;
    protected FrameLayout fl_list;
    /**
     * Null until the first onSessions call; the Group and UserInfo handlers edit its entries and
     * return early while it is null.
     */
    private List<SessionInfo> sessionList;

    protected SessionListAdapter sessionAdapter;

    private void initRecyclerView() {
        rv_session_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        SessionHolderFactory holderFactory = new SessionHolderFactory();
        holderFactory.registerViewHolder(R.layout.mim_session_item_session, SessionViewHolder.class, null);

        sessionAdapter = new SessionListAdapter<SessionInfo>(new PlaceholderImageBinder(R.drawable.ic_default_head), holderFactory);

        sessionAdapter.setViewClickListener(R.id.layout_session_content, new SessionListAdapter.OnSessionViewClickListener<SessionInfo>() {
            @Override
            public void onSessionViewClick(View view, SessionInfo s) {
                s.setLastTime(0);
                sessionAdapter.notifyDataSetChanged();

                ConversationOpener.open(getActivity(), s);
            }
        });

        sessionAdapter.setViewClickListener(R.id.tv_session_del, new SessionListAdapter.OnSessionViewClickListener<SessionInfo>() {
            @Override
            public void onSessionViewClick(View view, SessionInfo s) {
                // Only asks the manager to remove the conversation; the row itself leaves the
                // adapter in the ConversationRemoveEvent handler.
                ChatSessionManager.getInstance().removeConversation(s.getType(), s.getSessionId());
            }
        });

        sessionAdapter.setViewClickListener(R.id.tv_session_top, new SessionListAdapter.OnSessionViewClickListener<SessionInfo>() {
            @Override
            public void onSessionViewClick(View view, SessionInfo s) {
                // Passes the opposite of the current pin state, so a pinned session is unpinned
                // and an unpinned one pinned; the ConversationTopEvent handler reloads the list.
                ChatSessionManager.getInstance().setTop(s.getType(), s.getSessionId(), !s.isPinned());
            }
        });

        // The placeholder is shown before any sessions are loaded; onSessions hides it again once
        // a non-empty list arrives.
        showEmptyLayout(true);

        rv_session_list.setAdapter(sessionAdapter);
    }

    private void showEmptyLayout(Boolean isEmpty){
        // Null until a view carrying this id is in the frame; once one is found, the empty case
        // only makes it visible instead of inflating again.
        View emptyView = fl_list.findViewById(R.id.recordEmptyView);
        if(!isEmpty){
            emptyView.setVisibility(View.GONE);
            return;
        }

        // 首次显示时创建空布局
        if(emptyView == null){
            LayoutInflater emptyInflater = LayoutInflater.from(getContext());
            emptyView = emptyInflater.inflate(R.layout.base_widget_empty_layout, fl_list, false);
            ImageView imageView = (ImageView)emptyView.findViewById(R.id.imageView);
            TextView tv = (TextView)emptyView.findViewById(R.id.emptyTipTv);
            imageView.setImageResource(R.drawable.ic_no_message);
            tv.setText(getString(R.string.no_message_history));
            // Index 0 puts the placeholder first among the frame's children, so it is drawn
            // beneath the list that came from the layout.
            fl_list.addView(emptyView, 0);
        }
        else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must come after onCreateView, which sets rv_session_list and fl_list; loading sessions
        // second means sessionAdapter already exists when onSessions runs.
        initRecyclerView();
        ChatSessionManager.getInstance().loadSessions(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers below
        // stay active for the fragment's whole life, including while its view is destroyed and
        // recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_conversations_list, container, false);
        rv_session_list = (SessionsList) v.findViewById(R.id.rv_session_list);
        fl_list = (FrameLayout) v.findViewById(R.id.fl_list);
        return v;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handlers named onEventMainThread are delivered on the main thread by the event bus; this one
     * and most below simply reload every session rather than patching one row.
     */
    public void onEventMainThread(Event.ConversationNotificationEvent event) {
        ChatSessionManager.getInstance().loadSessions(this);
    }

    public void onEventMainThread(Event.ConversationRemoveEvent event) {
        Logger.log("onEventMainThread", "ConversationRemoveEvent");
        // Unlike the reload handlers, this drops one row from the adapter by target id and shows
        // the placeholder if that left no rows.
        sessionAdapter.removeSession(event.getTargetId());
        showEmptyLayout(sessionAdapter.getItemCount() == 0);
    }

    public void onEventMainThread(Event.ConversationTopEvent event) {
        ChatSessionManager.getInstance().loadSessions(this);
        Logger.log("onEventMainThread", "ConversationTopEvent");
    }

    public void onEventMainThread(Event.DraftEvent event) {
        ChatSessionManager.getInstance().loadSessions(this);
    }

    public void onEventMainThread(Event.OnMessageSendErrorEvent event) {
        ChatSessionManager.getInstance().loadSessions(this);
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        ChatSessionManager.getInstance().loadSessions(this);
    }

    /**
     * Only logs; group member info does not change the list.
     */
    public void onEventMainThread(GroupUserInfo groupUserInfo){
        Logger.d("GroupUserInfo " + groupUserInfo.getGroupId() + " " + groupUserInfo.getUserId() + " " + groupUserInfo.getNickname());
    }

    public void onEventMainThread(Group group){
        Logger.d("Group: " + group.getName() + " " + group.getId());

        if(sessionList == null){
            return;
        }

        // The loop does not stop at the first match, so every session whose id equals the group id
        // is renamed, gets its preview replaced when a portrait is present, and triggers a redraw.
        for(SessionInfo session : sessionList){
            if(session.getSessionId().equals(group.getId())){
                session.setName(group.getName());
                if(group.getPortraitUri() != null){
                    session.setPreview(group.getPortraitUri().toString());
                }
                sessionAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(Message message){
        ChatSessionManager.getInstance().loadSessions(this);
    }

    public void onEventMainThread(UserInfo userInfo){
        Logger.d("UserInfo "+userInfo.getUserId() + " " + userInfo.getName());

        if(sessionList == null){
            return;
        }

        // Same in-place update as the Group handler, keyed on the user id.
        for(SessionInfo session : sessionList){
            if(session.getSessionId().equals(userInfo.getUserId())){
                session.setName(userInfo.getName());
                if(userInfo.getPortraitUri() != null){
                    session.setPreview(userInfo.getPortraitUri().toString());
                }
                sessionAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSessions(List<SessionInfo> sessions) {
        // The list is kept for the Group and UserInfo handlers, and the placeholder follows its
        // size: zero sessions shows it, while three sessions hide it.
        this.sessionList = sessions;
        sessionAdapter.setSessions(sessionList);
        showEmptyLayout(sessions.isEmpty());
    }

}
