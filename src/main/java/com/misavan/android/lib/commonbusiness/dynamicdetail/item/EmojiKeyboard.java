/*
 * Toggles one editor between the soft keyboard and an emoji panel. The Builder collects the views,
 * and build() hides the panel and installs the click listeners. The panel's visibility is the only
 * state, and showEmoji and hideEmoji switch between the two modes and tell an optional listener.
 * All four views must be set before build(), since they are used without null checks.
 */
package com.misavan.android.lib.commonbusiness.dynamicdetail.item;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Switches an editor between the soft keyboard and an emoji panel: the emoji button shows the
 * panel in place of the keyboard and back, a tap on the editor brings the keyboard back.
 */
public class EmojiKeyboard {
    private final Activity activity;
    private EditText editText;
    private View emojiButton;
    private View emojiLayout;
    private View contentView;
    /**
     * Optional; both showEmoji and hideEmoji check it for null before calling it.
     */
    private EmojiKeyboardListener listener;

    private EmojiKeyboard(Activity activity) {
        this.activity = activity;
    }

    public void setListener(EmojiKeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * A screen coming back shows the keyboard side, not the panel.
     */
    public void resume() {
        // isShown also needs the view's ancestors to be visible and attached, so a panel inside a
        // hidden parent counts as not shown.
        if (emojiLayout.isShown()) {
            hideEmoji();
        }
    }

    private void showEmoji() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the panel appears, so the two are not on screen together.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        emojiLayout.setVisibility(View.VISIBLE);
        if (listener != null) {
            // The height passed is a third of contentView's current height: 1800 px gives 600.
            listener.onEmojiShow(contentView.getHeight() / 3);
        }
    }

    private void hideEmoji() {
        emojiLayout.setVisibility(View.GONE);
        // Focus is requested first because showSoftInput acts on the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        if (listener != null) {
            listener.onEmojiHide();
        }
    }

    public interface EmojiKeyboardListener {
        void onEmojiShow(int height);

        void onEmojiHide();
    }

    /**
     * Each Builder wraps one EmojiKeyboard, so every call to build() returns the same instance and
     * sets its listeners again.
     */
    public static class Builder {
        private final EmojiKeyboard keyboard;

        public Builder(Activity activity) {
            keyboard = new EmojiKeyboard(activity);
        }

        public Builder setEditText(EditText editText) {
            keyboard.editText = editText;
            return this;
        }

        public Builder setEmojiButton(View emojiButton) {
            keyboard.emojiButton = emojiButton;
            return this;
        }

        public Builder setEmojiLayout(View emojiLayout) {
            keyboard.emojiLayout = emojiLayout;
            return this;
        }

        public Builder setContentView(View contentView) {
            keyboard.contentView = contentView;
            return this;
        }

        public EmojiKeyboard build() {
            final EmojiKeyboard k = keyboard;
            // Starts in keyboard mode, so the first tap on the button shows the panel.
            k.emojiLayout.setVisibility(View.GONE);
            k.emojiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (k.emojiLayout.isShown()) {
                        k.hideEmoji();
                    } else {
                        k.showEmoji();
                    }
                }
            });
            k.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the editor only closes the panel; with the panel already hidden it
                    // does nothing here.
                    if (k.emojiLayout.isShown()) {
                        k.hideEmoji();
                    }
                }
            });
            return k;
        }
    }
}
