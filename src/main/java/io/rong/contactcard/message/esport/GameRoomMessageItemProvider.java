/*
 * Renders GameRoomMessage cards in the conversation list. newView inflates the game room layout
 * and keeps its child views in a ViewHolder set as the view's tag. bindView reads that tag to fill
 * the icon, title, description and bubble side. Title and description are plain text, with no
 * emoji processing, and clicks go to the listener given at construction.
 */
package io.rong.contactcard.message.esport;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.contactcard.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Binds this provider to GameRoomMessage, hiding progress and showing read state.
 */
@ProviderTag(messageContent = GameRoomMessage.class, showProgress = false, showReadState = true)
public class GameRoomMessageItemProvider extends IContainerItemProvider.MessageProvider<GameRoomMessage> {

    /**
     * Named like its type; it may be null, and then clicks are ignored.
     */
    private IGameRoomClickListener IGameRoomClickListener;

    public GameRoomMessageItemProvider(IGameRoomClickListener IGameRoomClickListener) {
        this.IGameRoomClickListener = IGameRoomClickListener;
    }


    @Override
    public void bindView(View v, int position, GameRoomMessage content, UIMessage message) {
        // Only valid for views created by newView, which set this tag.
        ViewHolder holder = (ViewHolder) v.getTag();

        // Empty fields are reset, so no previous content remains in a reused view.
        if (false == TextUtils.isEmpty(content.getGameIcon()))
            holder.mImage.setAvatar(content.getGameIcon(), R.drawable.rc_default_portrait);
        else
            holder.mImage.setImageResource(R.drawable.rc_default_portrait);

        if (false == TextUtils.isEmpty(content.getGameTitle())) {
            holder.mTitle.setText(content.getGameTitle());
        } else {
            holder.mTitle.setText("");
        }
        if (false == TextUtils.isEmpty(content.getGameContent())) {
            holder.mContent.setText(content.getGameContent());
        } else {
            holder.mContent.setText("");
        }
        // Received messages use the left bubble; all others use the right.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }

    }


    @Override
    public Spannable getContentSummary(Context context, GameRoomMessage contactCardMessage) {
        // The preview is a fixed label whatever the message holds; the parameter is not read.
        return new SpannableString("[开黑房]");
    }

    @Override
    public Spannable getContentSummary(GameRoomMessage contactCardMessage) {
        // Returns null; the Context overload supplies the preview.
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with no parent, so the view is returned unattached.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_game_room, null);
        ViewHolder holder = new ViewHolder();
        holder.mImage = view.findViewById(R.id.rc_img);
        holder.mTitle = view.findViewById(R.id.rc_title);
        holder.mContent = view.findViewById(R.id.rc_content);
        holder.mLayout = view.findViewById(R.id.rc_layout);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, GameRoomMessage content, UIMessage message) {
        if (null != IGameRoomClickListener) {
            IGameRoomClickListener.onGameRoomClick(view, content);
        }
    }


    /**
     * Caches the four child views so bindView needs no lookups.
     */
    private static class ViewHolder {
        AsyncImageView mImage;
        TextView mTitle;
        TextView mContent;
        LinearLayout mLayout;
    }

}
