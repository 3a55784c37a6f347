/*
 * Picks an index letter for a string. A first character that is an ASCII letter is returned as is,
 * and a Chinese character maps to the first letter of its first uppercase, toneless pinyin
 * reading. Anything else, or an empty string, gives "#". getInstance lazily creates one shared
 * instance under the class lock, although getInitial itself is static.
 */
package com.android.library.util;

import com.android.library.common.util.text.StringUtils;

public class InitialHelper {
    private static InitialHelper instance;

    protected InitialHelper() {
    }

    public static InitialHelper getInstance() {
        synchronized (InitialHelper.class) {
            if (instance != null) {
                return instance;
            }
            instance = new InitialHelper();
            return instance;
        }

    }


    public static String getInitial(String str) {
        if (StringUtils.isEmpty(str)) {
            return "#";
        }
        // Leading whitespace is trimmed first, so "  abc" gives "a"; the letter's case is kept.
        char c = str.trim().toCharArray()[0];
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
            return String.valueOf(c);
        } else {
            net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat defaultOutputFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
            defaultOutputFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE);
            defaultOutputFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
            defaultOutputFormat.setVCharType((net.sourceforge.pinyin4j.format.HanyuPinyinVCharType) null);
            try {
                String strs[] = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, defaultOutputFormat);
                if (strs == null || strs.length == 0) {
                    return "#";
                } else {
                    // For example, a character read as ZHANG gives Z; when a character has several
                    // readings, only the first is used.
                    return strs[0].substring(0, 1);
                }
            } catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
                return "#";
            }
        }

    }
}
