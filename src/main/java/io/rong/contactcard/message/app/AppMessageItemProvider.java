/*
 * Draws AppMessage items in the chat list and reports taps on them. newView inflates the contact
 * card layout and stores a ViewHolder in the view tag. bindView later fills that holder from a
 * message, and getContentSummary gives the one-line text for the conversation list. Taps go
 * through onItemClick to the listener passed in the constructor.
 */
package io.rong.contactcard.message.app;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.contactcard.R;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Registers this provider for AppMessage content, with no progress indicator but with read state
 * shown.
 */
@ProviderTag(messageContent = AppMessage.class, showProgress = false, showReadState = true)
public class AppMessageItemProvider extends IContainerItemProvider.MessageProvider<AppMessage> {
    private static final String TAG = "AppMessageItemProvider";
    /**
     * May be null; onItemClick then does nothing.
     */
    private IAppClickListener IAppClickListener;

    public AppMessageItemProvider(IAppClickListener IAppClickListener) {
        this.IAppClickListener = IAppClickListener;
    }

    /**
     * Caches the views found in newView so bindView needs no lookups; the tag text goes into the
     * view with id by_user.
     */
    private static class ViewHolder {
        AsyncImageView mImage;
        TextView mName;
        TextView mSummary;
        TextView mTagName;
        LinearLayout mLayout;
    }

    /**
     * The holder comes from the tag set in newView, so views are reused between messages. An empty
     * image URL shows the default portrait, an empty name or tag clears that view, and an empty
     * summary is hidden.
     */
    @Override
    public void bindView(View v, int position, AppMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (!TextUtils.isEmpty(content.getImgUrl())) {
            holder.mImage.setAvatar(content.getImgUrl(), R.drawable.rc_default_portrait);
        } else {
            holder.mImage.setImageResource(R.drawable.rc_default_portrait);
        }
        if (!TextUtils.isEmpty(content.getName())) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content.getName());
            AndroidEmoji.ensure(builder);
            holder.mName.setText(builder);
        } else {
            holder.mName.setText("");
        }
        if (!TextUtils.isEmpty(content.getTagStr())) {
            holder.mTagName.setText(content.getTagStr());
        } else {
            holder.mTagName.setText("");
        }
        if (!TextUtils.isEmpty(content.getSummary())) {
            holder.mSummary.setVisibility(View.VISIBLE);
            holder.mSummary.setText(content.getSummary());
        } else {
            holder.mSummary.setVisibility(View.GONE);
        }

        // Set on every bind because a reused view may last have shown a message from the other
        // side; received messages get the left bubble, sent ones the right.
        holder.mLayout.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.RECEIVE ? R.drawable.rc_ic_bubble_left_file : R.drawable.rc_ic_bubble_right_file);
    }

    @Override
    public Spannable getContentSummary(Context context, AppMessage content) {
        // A null message or an empty tag gives "[推荐应用]"; otherwise the tag goes in brackets, so
        // tagStr "Game" gives "[Game]".
        if (content == null || TextUtils.isEmpty(content.getTagStr())) {
            return new SpannableString("[推荐应用]");
        } else {
            return new SpannableString("[" + content.getTagStr() + "]");
        }
    }

    @Override
    public Spannable getContentSummary(AppMessage data) {
        return null;
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        // No parent is passed to inflate, so the view is not attached to group here.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_contact_card, null);
        ViewHolder holder = new ViewHolder();
        holder.mImage = (AsyncImageView) view.findViewById(R.id.rc_img);
        holder.mName = (TextView) view.findViewById(R.id.rc_name);
        holder.mSummary = (TextView) view.findViewById(R.id.rc_summary);
        holder.mTagName = (TextView) view.findViewById(R.id.by_user);
        holder.mLayout = (LinearLayout) view.findViewById(R.id.rc_layout);
        // bindView casts this tag back to ViewHolder, so it only works on views made here.
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int i, AppMessage content, UIMessage message) {
        if(IAppClickListener != null){
            IAppClickListener.onAppClick(view,content);
        }
    }
}
