/*
 * Renders GamePartMessage items in the chat list and supplies their one-line preview. newView
 * inflates the same card layout as the game provider, caching two title views, a category view and
 * the rest in a ViewHolder tag; bindView reads that tag and fills each view. Whether a category is
 * present decides which of the two title views shows the title and whether the category view takes
 * up space. Clicks are forwarded to the IGamePartClickListener given at construction, if it is not
 * null.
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
 * Read state is shown for these items and the send progress indicator is hidden.
 */
@ProviderTag(messageContent = GamePartMessage.class, showReadState = true, showProgress = false)
public class GamePartMessageItemProvider extends IContainerItemProvider.MessageProvider<GamePartMessage> {
    /**
     * May be null; clicks are then ignored.
     */
    private IGamePartClickListener iGamePartClickListener;

    public GamePartMessageItemProvider(IGamePartClickListener iGamePartClickListener) {
        this.iGamePartClickListener = iGamePartClickListener;
    }

    @Override
    public void bindView(View v, int position, GamePartMessage content, UIMessage message) {
        // The tag is the ViewHolder stored by newView, so only views made by this provider may be
        // passed here.
        GamePartMessageItemProvider.ViewHolder holder = (GamePartMessageItemProvider.ViewHolder) v.getTag();

        if (!TextUtils.isEmpty(content.getImgUrl())) {
            holder.gameLogo.setAvatar(content.getImgUrl(), R.drawable.rc_default_portrait);
        } else {
            holder.gameLogo.setImageResource(R.drawable.rc_default_portrait);
        }

        // With a category the title goes into tv_game_name, next to the category text; without one
        // it goes into tv_game_name_all. For example, title "Realm" with category "S1" shows
        // "Realm" in tv_game_name and "S1" in the category view.
        if (!TextUtils.isEmpty(content.getTitle())) {
            if (!TextUtils.isEmpty(content.getCategory())) {
                holder.gameName.setVisibility(View.VISIBLE);
                // INVISIBLE, not GONE, keeps the hidden title view's space in the layout, so the
                // two views swap without shifting their neighbours.
                holder.gameNameAll.setVisibility(View.INVISIBLE);
                holder.gameName.setText(content.getTitle());
            } else {
                holder.gameName.setVisibility(View.INVISIBLE);
                holder.gameNameAll.setVisibility(View.VISIBLE);
                holder.gameNameAll.setText(content.getTitle());
            }

        } else {
            // An empty title clears both texts but leaves their visibility as the last bind set
            // it.
            holder.gameName.setText("");
            holder.gameNameAll.setText("");
        }

        // The category view is shown when there is a category and hidden otherwise.
        if (!TextUtils.isEmpty(content.getCategory())) {
            holder.gameCategory.setVisibility(View.VISIBLE);
            holder.gameCategory.setText(content.getCategory());
        } else {
            // GONE removes the category view from the layout so it takes no space when there is no
            // category.
            holder.gameCategory.setVisibility(View.GONE);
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

        // Received messages use the left bubble; sent messages and any other direction use the
        // right one.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }

    }

    /**
     * Preview text is "[tagStr]" when a tag is set, so a tag "New" gives "[New]"; a null message
     * or empty tag gives a fixed bracketed label.
     */
    @Override
    public Spannable getContentSummary(Context context, GamePartMessage data) {

        if (data != null && !TextUtils.isEmpty(data.getTagStr())) {

            return new SpannableString("[" + data.getTagStr() + "]");
        } else {
            return new SpannableString("["  + "区服推荐" + "]");
        }
    }

    /**
     * Returns null; the Context overload above provides the preview.
     */
    @Override
    public Spannable getContentSummary(GamePartMessage data) {
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Uses the same layout resource as GameMessageItemProvider; the null parent means the root
        // element's XML layout parameters are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.message_game, null);
        GamePartMessageItemProvider.ViewHolder holder = new GamePartMessageItemProvider.ViewHolder();
        holder.gameLogo = view.findViewById(R.id.iv_game);
        holder.gameNameAll = view.findViewById(R.id.tv_game_name_all);
        holder.gameName = view.findViewById(R.id.tv_game_name);
        holder.gameCategory = view.findViewById(R.id.tv_game_category);
        holder.gameContent = view.findViewById(R.id.tv_summary);
        holder.mTagName = view.findViewById(R.id.by_user);
        holder.mLayout = view.findViewById(R.id.rc_layout);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int i, GamePartMessage data, UIMessage uiMessage) {
        // Passes the clicked view and its message to the listener only when one was supplied.
        if (iGamePartClickListener != null) {
            iGamePartClickListener.onGamePartClick(view, data);
        }
    }


    /**
     * Holds the views found once in newView so bindView can fill them without repeated lookups.
     */
    private static class ViewHolder {
        TextView gameName;
        TextView gameNameAll;
        TextView gameCategory;
        TextView gameContent;
        LinearLayout mLayout;
        TextView mTagName;
        AsyncImageView gameLogo;
    }
}
