/*
 * Binds one SessionInfo into a chat-list row. It sets the portrait through the adapter's image
 * binder, the name, the latest message text and time, the pin tag and the pin/unpin label, and an
 * unread badge. The badge is hidden first and is shown only after the Rong client returns that
 * conversation's unread count.
 */
package com.misavan.android.lib.lib_mim_rong.ui;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import app.chat.session.ChatSessionManager;
import app.image.binder.PlaceholderImageBinder;
import app.lib.res.R;
import app.session.info.SessionInfo;

import com.misavan.android.lib.mim.ui.session.SessionListAdapter;

import io.rong.imlib.RongIMClient;

/**
 * A row of the chat tab: portrait, name, the latest message and its time, the unread count while
 * the session has unread messages (a last time), and the pin state.
 */
public class SessionViewHolder extends SessionListAdapter.ViewHolder<SessionInfo> {
    private final TextView title;
    private final TextView content;
    private final TextView time;
    private final TextView unread;
    private final TextView top;

    public SessionViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tv_session_title);
        content = (TextView) itemView.findViewById(R.id.tv_session_content);
        time = (TextView) itemView.findViewById(R.id.tv_session_time);
        unread = (TextView) itemView.findViewById(R.id.tv_session_unread_num);
        top = (TextView) itemView.findViewById(R.id.tv_session_top);
    }

    @Override
    public void bind(SessionInfo session, PlaceholderImageBinder imageBinder) {
        imageBinder.onItemAction(itemView.findViewById(R.id.iv_session_avatar), session.getPreview(), session);
        title.setText(session.getName());
        content.setText(session.getLastMessage().getText());
        long timestamp = session.getLastMessage().getTimestamp();
        // A zero timestamp shows no time. Any other value shows the month and day followed by the
        // time in 24-hour form.
        time.setText(timestamp == 0 ? "" : DateFormat.format("MM-dd HH:mm", timestamp));
        itemView.findViewById(R.id.view_session_top_tag).setVisibility(session.isPinned() ? View.VISIBLE : View.GONE);
        // The label is the opposite of the current state, so a pinned session offers unpin.
        top.setText(session.isPinned() ? R.string.session_unpin : R.string.session_pin);
        // Hidden before the lookup so that a reused row does not keep the previous session's count
        // while the query is pending.
        unread.setVisibility(View.GONE);
        // Sessions whose last time is 0 skip the lookup and keep the badge hidden.
        if (session.getLastTime() != 0) {
            RongIMClient.getInstance().getUnreadCount(ChatSessionManager.conversationType(session.getType()), session.getSessionId(),
                    new RongIMClient.ResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer count) {
                            // Counts above 99 are capped: 150 shows 99+ and 7 shows 7. A count of
                            // 0 hides the badge.
                            unread.setText(count > 99 ? "99+" : String.valueOf(count));
                            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                        }
                    });
        }
    }
}
