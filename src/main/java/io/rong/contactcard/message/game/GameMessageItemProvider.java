/*
 * Renders GameMessage items in the chat list and gives their one-line preview text. newView
 * inflates the card layout and stores a ViewHolder as the view's tag; bindView later reads that
 * tag back and fills the logo, title, summary and tag text, then picks the left or right bubble by
 * message direction. Clicks go to the IGameClickListener passed in at construction, when one was
 * given.
 */
package io.rong.contactcard.message.game;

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
 * Read state is shown for these items and the send progress indicator is not.
 */
@ProviderTag(messageContent = GameMessage.class, showReadState = true, showProgress = false)
public class GameMessageItemProvider extends IContainerItemProvider.MessageProvider<GameMessage> {
    /**
     * May be null, in which case onItemClick does nothing.
     */
    private IGameClickListener iGameClickListener;
    public GameMessageItemProvider(IGameClickListener iGameClickListener) {
        this.iGameClickListener = iGameClickListener;
    }

    @Override
    public void bindView(View v, int position, GameMessage content, UIMessage message) {
        // The tag is the ViewHolder set in newView, so bindView must only be given views that this
        // provider created.
        GameMessageItemProvider.ViewHolder holder = (GameMessageItemProvider.ViewHolder) v.getTag();
        // Empty fields are cleared or reset to the default, so a reused row shows no stale content.
        if (!TextUtils.isEmpty(content.getImgUrl())) {
            holder.gameLogo.setAvatar(content.getImgUrl(), R.drawable.rc_default_portrait);
        } else {
            holder.gameLogo.setImageResource(R.drawable.rc_default_portrait);
        }

        if (!TextUtils.isEmpty(content.getTitle())) {
            holder.gameName.setText(content.getTitle());

        } else {
            holder.gameName.setText("");
        }

        if (!TextUtils.isEmpty(content.getSummary())) {
            holder.gameContent.setText(content.getSummary());

        } else {
            holder.gameContent.setText("");
        }
        if (!TextUtils.isEmpty(content.getTagStr())) {
            holder.mTagName.setText(content.getTagStr());
        } else {
            holder.mTagName.setText("");
        }

        // Received messages get the left bubble; sent messages, and any other direction value, get
        // the right one.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }

    }

    /**
     * Preview text: "[tagStr]" when a tag is set, so a tag "Hot" gives "[Hot]"; a null message or
     * empty tag gives a fixed bracketed label.
     */
    @Override
    public Spannable getContentSummary(Context context,GameMessage data) {
        if (data != null && !TextUtils.isEmpty(data.getTagStr())) {

            return new SpannableString("[" + data.getTagStr() + "]");
        } else {
            return new SpannableString("["  + "游戏推荐" + "]");
        }
    }

    /**
     * This overload returns null; the preview text comes from the Context overload above.
     */
    @Override
    public Spannable getContentSummary(GameMessage data) {
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // With a null parent, the layout parameters on the root element of the XML are not applied
        // at inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.message_game, null);
        GameMessageItemProvider.ViewHolder holder = new GameMessageItemProvider.ViewHolder();
        holder.gameLogo = view.findViewById(R.id.iv_game);
        // The title is bound to tv_game_name_all; the part provider, which uses the same layout,
        // also switches to tv_game_name.
        holder.gameName = view.findViewById(R.id.tv_game_name_all);
        holder.gameContent = view.findViewById(R.id.tv_summary);
        holder.mTagName = view.findViewById(R.id.by_user);
        holder.mLayout = view.findViewById(R.id.rc_layout);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int i, GameMessage data, UIMessage uiMessage) {
        if (iGameClickListener != null){
            iGameClickListener.onGameClick(view,data);
        }
    }


    /**
     * Holds the child views found once in newView so that each bindView call reuses them without
     * lookups.
     */
    private static class ViewHolder {
        TextView gameName;
        TextView gameContent;
        LinearLayout mLayout;
        TextView mTagName;
        AsyncImageView gameLogo;
    }
}
