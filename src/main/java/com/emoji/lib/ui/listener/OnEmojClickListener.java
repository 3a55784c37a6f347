/*
 * Implemented by the pager's host; EmojiGridAdapter calls it only when one was supplied.
 */
package com.emoji.lib.ui.listener;

import com.android.libEmoj.View.bean.EmojiBean;

/**
 * Told which emoji of the pager was tapped.
 */
public interface OnEmojClickListener {
    void onEmojClick(EmojiBean emoji);
}
