/*
 * Adapts one page's list of EmojiBean to grid cells. Each cell is a centred 24sp TextView showing
 * the emoji's text, reused when the grid hands one back. Its click forwards that cell's bean to
 * the listener, which may be null.
 */
package com.emoji.lib.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.libEmoj.View.bean.EmojiBean;
import com.emoji.lib.ui.listener.OnEmojClickListener;

import java.util.List;

/**
 * One page of the emoji pager: a cell per emoji; a tap tells the listener, when there is one.
 */
public class EmojiGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<EmojiBean> emojis;
    private final OnEmojClickListener listener;
    private final int page;

    public EmojiGridAdapter(Context context, List<EmojiBean> emojis, OnEmojClickListener listener, int page) {
        this.context = context;
        this.emojis = emojis;
        this.listener = listener;
        this.page = page;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public EmojiBean getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids stay distinct across pages while a page holds under 100 emojis: page 2, position 5
        // gives 205. With pages of 20 this always holds.
        return page * 100L + position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(24);
        cell.setText(getItem(position).getEmoji());
        // Set on every bind, since a recycled cell still carries the listener of the position it
        // showed before.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmojClick(getItem(position));
                }
            }
        });
        return cell;
    }
}
