/*
 * Renders ContactMessage cards in the conversation list and gives their preview text. newView
 * inflates the card layout and stores its child views in a ViewHolder as the view's tag. bindView
 * later reads that tag and fills the avatar, name, tag and bubble side, so it only works on views
 * made by newView. Clicks are forwarded to the listener passed to the constructor.
 */
package io.rong.contactcard.message.contact;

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
 * Binds this provider to ContactMessage, with no progress indicator and with read state shown.
 */
@ProviderTag(messageContent = ContactMessage.class, showProgress = false, showReadState = true)
public class ContactMessageItemProvider extends IContainerItemProvider.MessageProvider<ContactMessage> {

    /**
     * May be null, in which case clicks do nothing.
     */
    private IContactCardClickListener iContactCardClickListener;

    public ContactMessageItemProvider(IContactCardClickListener iContactCardClickListener) {
        this.iContactCardClickListener = iContactCardClickListener;
    }


    @Override
    public void bindView(View v, int position, ContactMessage content, UIMessage message) {
        ContactMessageItemProvider.ViewHolder holder = (ContactMessageItemProvider.ViewHolder) v.getTag();

        // An empty value clears that view, or shows the default portrait for the image.
        if (false == TextUtils.isEmpty(content.getImgUrl()))
            holder.mImage.setAvatar(content.getImgUrl(), R.drawable.rc_default_portrait);
        else
            holder.mImage.setImageResource(R.drawable.rc_default_portrait);

        if (false == TextUtils.isEmpty(content.getName())) {
            // Only the name gets emoji spans from AndroidEmoji.ensure, which edits the builder in
            // place; the tag is set as plain text.
            SpannableStringBuilder spannable = new SpannableStringBuilder(content.getName());
            AndroidEmoji.ensure(spannable);
            holder.mName.setText(spannable);
        } else {
            holder.mName.setText("");
        }
        if (false == TextUtils.isEmpty(content.getTagStr())) {
            holder.mTagName.setText(content.getTagStr());
        } else {
            holder.mTagName.setText("");
        }

        // Received messages get the left bubble; every other direction gets the right one.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }

    }


    @Override
    public Spannable getContentSummary(Context context, ContactMessage contactCardMessage) {
        // A null message or an empty tag gives the fixed card label; otherwise the tag is
        // bracketed, e.g. tag "Team" gives "[Team]".
        if (contactCardMessage == null || TextUtils.isEmpty(contactCardMessage.getTagStr()))
            return new SpannableString("[名片]");
        return new SpannableString("[" + contactCardMessage.getTagStr() + "]");
    }

    @Override
    public Spannable getContentSummary(ContactMessage contactCardMessage) {
        // Returns null; the Context overload above supplies the preview text.
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with no parent, so the view is returned unattached.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_contact_card, null);
        ContactMessageItemProvider.ViewHolder holder = new ContactMessageItemProvider.ViewHolder();
        holder.mImage = view.findViewById(R.id.rc_img);
        holder.mName = view.findViewById(R.id.rc_name);
        holder.mTagName = view.findViewById(R.id.by_user);
        holder.mLayout = view.findViewById(R.id.rc_layout);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, ContactMessage content, UIMessage message) {
        if (null != iContactCardClickListener) {
            iContactCardClickListener.onContactCardClick(view, content);
        }

    }


    /**
     * Caches the card's child views so bindView avoids repeated findViewById lookups.
     */
    private static class ViewHolder {
        AsyncImageView mImage;
        TextView mName;
        TextView mTagName;
        LinearLayout mLayout;
    }

}
