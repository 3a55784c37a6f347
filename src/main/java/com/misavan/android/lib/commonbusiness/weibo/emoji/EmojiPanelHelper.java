/*
 * Puts the emoji grid into a given container and acts as its holder, so picks go to whatever
 * listener is set when a cell is tapped. attach must come before init, since init takes the grid's
 * context from the attached root. release drops the listener, so later taps are ignored.
 */
package com.misavan.android.lib.commonbusiness.weibo.emoji;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.misavan.android.lib.commonbusiness.dynamicdetail.item.EmojiKeyboard;

/**
 * The emoji panel of a popup, which cannot hold a fragment: the grid goes into the popup's own
 * container and the emoji button switches it with the keyboard.
 */
public class EmojiPanelHelper implements EmojiResource.Holder {
    private Activity activity;
    private View root;
    private EmojiListener emojiListener;

    public EmojiPanelHelper(Activity activity) {
        this.activity = activity;
    }

    public void attach(View root) {
        this.root = root;
    }

    public void init(FrameLayout emojiContainer, RelativeLayout emojiButton, ViewGroup contentView, EditText editText) {
        emojiContainer.addView(EmojiResource.createGrid(root.getContext(), this));
        // Passes the edit text, emoji button, container and content view to EmojiKeyboard.Builder;
        // this class does not keep the built object.
        new EmojiKeyboard.Builder(activity)
                .setEditText(editText)
                .setEmojiButton(emojiButton)
                .setEmojiLayout(emojiContainer)
                .setContentView(contentView)
                .build();
    }

    public void setEmojiListener(EmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    @Override
    public EmojiListener getEmojiListener() {
        return emojiListener;
    }

    public void release() {
        emojiListener = null;
        activity = null;
    }
}
