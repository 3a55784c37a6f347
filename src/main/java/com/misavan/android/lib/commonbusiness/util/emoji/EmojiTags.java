/*
 * Builds a map from keyboard emoji characters to the markup that EmojiResource.getUrl gives for
 * the paired emoji name.
 */
package com.misavan.android.lib.commonbusiness.util.emoji;

import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojiResource;

import java.util.HashMap;

/**
 * Keyboard emoji that have a drawable of the set, mapped to that emoji's markup, so a post keeps
 * them as the set's own emoji.
 */
public class EmojiTags {
    /**
     * The pairs are laid out flat: each even index holds an emoji character and the next index
     * holds its name, so the array length must stay even.
     */
    private static final String[] KEYS = {
            "\uD83D\uDE20", "angry", "\uD83C\uDF7A", "beer", "\uD83C\uDF82", "cake", "\uD83D\uDC14", "chicken",
            "\u23F0", "clock", "\uD83D\uDE0E", "cool", "\uD83D\uDE22", "cry", "\uD83D\uDC4D", "good",
            "\uD83D\uDE02", "laugh", "\uD83D\uDD2A", "knife", "\uD83D\uDCB0", "money", "\uD83D\uDC3C", "panda",
            "\uD83D\uDC37", "pig", "\uD83D\uDC30", "rabbit", "\uD83D\uDC4C", "ok", "\uD83D\uDCA3", "boom",
            "\u2764", "hearta", "\uD83D\uDE0A", "smilea", "\uD83D\uDE34", "sleepa", "\uD83D\uDE13", "sweata"};

    public static HashMap<String, String> getTagMap() {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < KEYS.length; i += 2) {
            // For example, the pair ending in "beer" maps its character to <img alt="beer"
            // src="beer.png" />; a repeated character would keep the later pair.
            map.put(KEYS[i], EmojiResource.getUrl(KEYS[i + 1], KEYS[i + 1] + ".png"));
        }
        return map;
    }
}
