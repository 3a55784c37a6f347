// Stand-in for the chat SDK (IMKit 2.x): one conversation's messages, each row drawn by the
// provider registered for its type; the input bar (view rc_extension) calls the on*Click hooks.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.misavan.android.kkbuluo.R;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

public class ConversationFragment extends UriFragment {
    private Conversation.ConversationType type;
    private String targetId;
    private ArrayAdapter<Message> adapter;

    /** The provider's preview of a content; text shows as itself, other unknown types by name. */
    @SuppressWarnings("unchecked")
    public static CharSequence summary(Context context, MessageContent content) {
        IContainerItemProvider.MessageProvider provider = content == null ? null
                : RongContext.getInstance().getMessageTemplate(content.getClass());
        if (provider != null) {
            return provider.getContentSummary(context, content);
        }
        if (content instanceof TextMessage) {
            return new SpannableString(((TextMessage) content).getContent());
        }
        return content == null ? "" : Message.obtain(null, null, content).getObjectName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fragment_conversation, container, false);
        ListView list = (ListView) findViewById(findViewById(view, R.id.rc_layout_msg_list), R.id.rc_list);
        adapter = new ArrayAdapter<Message>(inflater.getContext(), 0) {
            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                Message m = getItem(position);
                IContainerItemProvider.MessageProvider provider =
                        RongContext.getInstance().getMessageTemplate(m.getContent().getClass());
                if (provider == null) {
                    TextView text = new TextView(getContext());
                    text.setText(summary(getContext(), m.getContent()));
                    return text;
                }
                View row = convertView != null && convertView.getTag(R.id.rc_list) == provider ? convertView
                        : provider.newView(getContext(), parent);
                row.setTag(R.id.rc_list, provider);
                provider.bindView(row, position, m.getContent(), new UIMessage(m));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message m = adapter.getItem(position);
                IContainerItemProvider.MessageProvider provider =
                        RongContext.getInstance().getMessageTemplate(m.getContent().getClass());
                if (provider != null) {
                    provider.onItemClick(view, position, m.getContent(), new UIMessage(m));
                }
            }
        });
        return view;
    }

    /** Reads rong://<package>/conversation/<type>?targetId=, shows its messages and marks them read. */
    @Override
    protected void initFragment(Uri uri) {
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        ((RongExtension) getView().findViewById(R.id.rc_extension)).setConversation(this, type, targetId);
        RongIMClient.getInstance().getLatestMessages(type, targetId, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                adapter.clear();
                adapter.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(Message message) {
        if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
            adapter.add(message);
            RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public View findViewById(View parent, int id) {
        return parent.findViewById(id);
    }

    public boolean onBackPressed() {
        return false;
    }

    /** No location sharing runs in-process. */
    public boolean isLocationSharing() {
        return false;
    }

    public void showQuitLocationSharingDialog(Activity activity) {
    }

    public boolean showMoreClickItem() {
        return false;
    }

    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
    }

    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
    }

    public void onShowAnnounceView(String content, String url) {
    }

    public void onMenuClick(int menuIndex, int submenuIndex) {
    }

    /** Shows the warning; OK leaves the conversation. */
    public void onWarningDialog(String msg) {
        new AlertDialog.Builder(getActivity()).setMessage(msg).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }).show();
    }
}
