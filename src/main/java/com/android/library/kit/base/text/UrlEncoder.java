/*
 * Wraps URLEncoder so that callers need not catch a checked exception: an unknown charset name
 * becomes an IllegalArgumentException whose message is that name.
 */
package com.android.library.kit.base.text;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL-encodes text in a given charset.
 */
public class UrlEncoder {

    public static String encode(String text, String charset) {
        try {
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(charset, e);
        }
    }
}
