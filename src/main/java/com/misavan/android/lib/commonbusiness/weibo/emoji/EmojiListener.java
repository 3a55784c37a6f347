/*
 * Callbacks from the emoji grid: one call for each picked emoji, and onDelete for its last cell.
 */
package com.misavan.android.lib.commonbusiness.weibo.emoji;

/**
 * Told when an emoji of the panel is picked or its delete key is pressed.
 */
public interface EmojiListener {

    void onEmojiSelected(EmojBean emojBean);

    void onDelete();
}
