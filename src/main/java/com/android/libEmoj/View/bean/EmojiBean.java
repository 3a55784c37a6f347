/*
 * An immutable holder: the constructor sets the text once, and it is only read after that.
 */
package com.android.libEmoj.View.bean;

/**
 * One emoji of the pager: its text (a Unicode character).
 */
public class EmojiBean {
    private final String emoji;

    public EmojiBean(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
