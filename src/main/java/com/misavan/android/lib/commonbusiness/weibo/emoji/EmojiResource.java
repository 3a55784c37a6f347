/*
 * Lists the panel emoji from a range of drawable ids and builds the grid that offers them. list
 * turns each id into an EmojBean with its name and markup. createGrid adds one delete cell after
 * them and sends taps to the listener that a Holder returns at tap time.
 */
package com.misavan.android.lib.commonbusiness.weibo.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import app.drawable.DrawableIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji set: the drawables emoj_88 .. emoj_zy, their markup, and the grid that offers them.
 */
public class EmojiResource {

    /**
     * The markup an emoji is posted as; RichTextHelper shows it again as the drawable "emoj_" + name.
     */
    public static String getUrl(String name, String file) {
        // For example, getUrl("cry", "cry.png") gives <img alt="cry" src="cry.png" />.
        return "<img alt=\"" + name + "\" src=\"" + file + "\" />";
    }

    public static List<EmojBean> list(Context context) {
        List<EmojBean> list = new ArrayList<>();
        // Walks every id from emoj_88 to emoj_zy inclusive, so every id in that range must be a
        // drawable whose entry name starts with "emoj_"; the drawable emoj_88 yields the name
        // "88".
        for (int id = DrawableIds.emoj_88; id <= DrawableIds.emoj_zy; id++) {
            String name = context.getResources().getResourceEntryName(id).substring("emoj_".length());
            list.add(new EmojBean(name, id, getUrl(name, name + ".png")));
        }
        return list;
    }

    /**
     * A grid of every emoji followed by a delete key; picks go to the listener the holder has then.
     */
    static GridView createGrid(final Context context, final Holder holder) {
        // The list is built anew for each grid.
        final List<EmojBean> emojis = list(context);
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra cell after the emoji holds the delete key; getItem returns null for
                // it.
                return emojis.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < emojis.size() ? emojis.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(context);
                // Converts 36 dp to pixels, truncated; at density 2.0 each row is 72 px high.
                int size = (int) (36 * context.getResources().getDisplayMetrics().density);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                view.setImageResource(position < emojis.size() ? emojis.get(position).getResId() : DrawableIds.icon_emoj_delete);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read on each tap, so one set or cleared after the grid was made
                // takes effect; with no listener, taps do nothing.
                EmojiListener listener = holder.getEmojiListener();
                if (listener == null) {
                    return;
                }
                if (position < emojis.size()) {
                    listener.onEmojiSelected(emojis.get(position));
                } else {
                    listener.onDelete();
                }
            }
        });
        return grid;
    }

    /**
     * Gives the grid its current listener; EmojiFragment and EmojiPanelHelper implement it.
     */
    interface Holder {
        EmojiListener getEmojiListener();
    }
}
