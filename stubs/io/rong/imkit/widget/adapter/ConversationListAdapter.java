// Stand-in for the chat SDK (IMKit 2.x): the conversation list rows (name, preview, unread).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class ConversationListAdapter extends ArrayAdapter<Conversation> {
    public ConversationListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        Conversation c = getItem(position);
        String name = c.getTargetId();
        if (c.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongContext.getInstance().getGroupInfoFromCache(c.getTargetId());
            name = group == null ? name : group.getName();
        } else {
            UserInfo user = RongContext.getInstance().getUserInfoFromCache(c.getTargetId());
            name = user == null ? name : user.getName();
        }
        int unread = c.getUnreadMessageCount();
        ((TextView) view.findViewById(android.R.id.text1)).setText(unread > 0 ? name + " (" + unread + ")" : name);
        ((TextView) view.findViewById(android.R.id.text2)).setText(ConversationFragment.summary(getContext(), c.getLatestMessage()));
        return view;
    }
}
