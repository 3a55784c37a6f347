/*
 * Shows the emoji grid as the fragment's view and acts as the grid's holder, so each tap asks
 * getEmojiListener at that moment. A listener set after the view exists therefore still receives
 * picks. The field is not saved with the fragment, so a recreated fragment ignores picks until a
 * listener is set again.
 */
package com.misavan.android.lib.commonbusiness.weibo.emoji;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The emoji panel placed in a layout (the emoj_fragment tag); picks go to the listener set.
 */
public class EmojiFragment extends Fragment implements EmojiResource.Holder {
    private EmojiListener emojiListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return EmojiResource.createGrid(inflater.getContext(), this);
    }

    public void setEmojiListener(EmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    @Override
    public EmojiListener getEmojiListener() {
        return emojiListener;
    }
}
