/*
 * Draws ArticleMessage items in the chat list, without sender portraits, and forwards taps to an
 * IArticleClickListener. newView inflates the article card layout and keeps a ViewHolder in the
 * view tag. bindView fills that holder with the cover image, the title and the emoji-rendered
 * summary. getContentSummary gives the title as the conversation-list text.
 */
package io.rong.contactcard.message.article;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.richtext.RichTextHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.rong.contactcard.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = ArticleMessage.class, showPortrait = false, showProgress = false, showReadState = true)
public class ArticleMessageItemProvider extends IContainerItemProvider.MessageProvider<ArticleMessage> {

    /**
     * May be null, in which case taps are ignored.
     */
    private IArticleClickListener iArticleClickListener;
    private static class ViewHolder {
        AsyncImageView mImage;
        TextView mTitle;
        TextView mContent;
    }

    public ArticleMessageItemProvider(IArticleClickListener iClickListener) {
        this.iArticleClickListener = iClickListener;
    }

    @Override
    public void bindView(View v, int position, ArticleMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Glide loads the cover into the reused image view and replaces whatever it held; a failed
        // load shows ic_article_message_default. The image is center-cropped, then given rounded
        // corners with a radius of 8 pixels.
        Glide.with(v.getContext())
                .load(content.getImgUrl())
                .apply(new RequestOptions().error(R.drawable.ic_article_message_default)
                        .transforms(new CenterCrop(), new RoundedCorners(8)))
                .into(holder.mImage);

        // An empty title or summary clears that view.
        if (!TextUtils.isEmpty(content.getTitle())) {
            holder.mTitle.setText(content.getTitle());
        } else {
            holder.mTitle.setText("");
        }
        if (!TextUtils.isEmpty(content.getSummary())) {
            // RichTextHelper.toEmojiText builds the summary text against mContent, while the title
            // is set as plain text.
            SpannableStringBuilder builder = RichTextHelper.toEmojiText(holder.mContent, content.getSummary());
            holder.mContent.setText(builder);
        } else {
            holder.mContent.setText("");
        }
    }

    @Override
    public Spannable getContentSummary(Context context, ArticleMessage content) {
        // A null title gives an empty summary string.
        String title = content.getTitle();
        return new SpannableString(title == null ? "" : title);
    }

    @Override
    public Spannable getContentSummary(ArticleMessage data) {
        // Only the Context overload supplies text; this one returns null.
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // No parent is passed to inflate, so the view is not attached to group here.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_article_card, null);
        ViewHolder holder = new ViewHolder();
        holder.mImage = (AsyncImageView)view.findViewById(R.id.rc_img);
        holder.mTitle = (TextView)view.findViewById(R.id.rc_name);
        holder.mContent = (TextView)view.findViewById(R.id.rc_content);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int i, ArticleMessage content, UIMessage message) {
        if(iArticleClickListener != null){
            iArticleClickListener.onArticleClick(view,content);
        }
    }
}
