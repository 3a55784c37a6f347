/*
 * Builds the pager's emoji pages by walking the code points one by one and starting a new page
 * whenever the offset is a multiple of PAGE_SIZE.
 */
package com.emoji.lib.ui.util;

import android.content.Context;

import com.android.libEmoj.View.bean.EmojiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji set of the pager (the Unicode emoticons block, U+1F600 to U+1F64F) in pages of 20.
 */
public class EmojiUtils {
    private static final int PAGE_SIZE = 20;

    public static List<List<EmojiBean>> getEmojiPages(Context context) {
        List<List<EmojiBean>> pages = new ArrayList<>();
        for (int code = 0x1F600; code <= 0x1F64F; code++) {
            if ((code - 0x1F600) % PAGE_SIZE == 0) {
                pages.add(new ArrayList<EmojiBean>());
            }
            // toChars turns each code point above U+FFFF into a surrogate pair; the 80 code points
            // fill 4 pages of 20.
            pages.get(pages.size() - 1).add(new EmojiBean(new String(Character.toChars(code))));
        }
        return pages;
    }
}
