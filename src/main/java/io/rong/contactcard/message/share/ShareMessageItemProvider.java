/*
 * Renders ShareMessage as a chat card and forwards taps to an injected listener. newView inflates
 * the card layout and stores a ViewHolder as the view's tag, which bindView casts back, so
 * bindView only works on views made by newView. bindView picks the placeholder image and title
 * visibility from the type, fills the title, summary and tag text, and chooses a left or right
 * bubble by message direction. The conversation-list summary is a bracketed label for post or
 * article.
 */
package io.rong.contactcard.message.share;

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

import app.ui.richtext.RichTextHelper;

import io.rong.contactcard.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = ShareMessage.class, showReadState = true, showProgress = false)
public class ShareMessageItemProvider extends IContainerItemProvider.MessageProvider<ShareMessage> {
    /**
     * May be null; taps are then ignored.
     */
    private IShareCardClickListener iShareCardClickListener;

    public ShareMessageItemProvider(IShareCardClickListener iShareCardClickListener) {
        this.iShareCardClickListener = iShareCardClickListener;
    }

    private static class ViewHolder {
        AsyncImageView mImage;
        TextView mTitle;
        TextView mContent;
        TextView mTagName;
        LinearLayout mLayout;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent, so the layout root's layout parameters are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_share_card, null);
        ViewHolder holder = new ViewHolder();
        holder.mImage = view.findViewById(R.id.rc_img);
        holder.mTitle = view.findViewById(R.id.rc_name);
        holder.mContent = view.findViewById(R.id.rc_content);
        holder.mTagName = view.findViewById(R.id.by_user);
        holder.mLayout = view.findViewById(R.id.rc_layout);

        view.setTag(holder);
        return view;
    }


    @Override
    public void onItemClick(View view, int position, ShareMessage content, UIMessage uiMessage) {
        if(iShareCardClickListener != null){
            iShareCardClickListener.onShareCardClick(view,content);
        }
    }

    @Override
    public void bindView(View view, int position, ShareMessage content, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Articles (type 2) get the article placeholder and a visible title; every other type gets
        // the other placeholder and a hidden title, though the title text is still filled below.
        if (content.getType() ==2) {
            holder.mImage.setAvatar(content.getImgUrl(), R.drawable.empty_article);
            holder.mTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mImage.setAvatar(content.getImgUrl(), R.drawable.empty_sub_object);
            holder.mTitle.setVisibility(View.GONE);
        }

        // The title, summary and tag text are set when non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(content.getTitle())) {
            SpannableStringBuilder spannableStringBuilder = RichTextHelper.toEmojiText(holder.mContent, content.getTitle());
            holder.mTitle.setText(spannableStringBuilder);
        } else {
            holder.mTitle.setText("");
        }

        if (!TextUtils.isEmpty(content.getSummary())) {
            SpannableStringBuilder spannableStringBuilder = RichTextHelper.toEmojiText(holder.mContent, content.getSummary());
            holder.mContent.setText(spannableStringBuilder);
        } else {
            holder.mContent.setText("");
        }

        if (!TextUtils.isEmpty(content.getTagStr())) {
            holder.mTagName.setText(content.getTagStr());
        } else {
            holder.mTagName.setText("");
        }

        //设置背景
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
    }

    @Override
    public Spannable getContentSummary(ShareMessage content) {
        // This overload yields no summary; the Context overload below supplies the label.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, ShareMessage content) {
        // Defaults to the post label, so type 1 or 0 gives [动态] and only type 2 gives [文章].
        String type = "动态";
        if(content.getType() == 2){
            type = "文章";
        }
        return new SpannableString("[" + type + "]");
    }
}
