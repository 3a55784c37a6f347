/*
 * A null-tolerant emptiness check in which null and zero-length text both count as empty.
 */
package com.android.library.common.util.text;

/**
 * Text checks.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
