/*
 * Builds the MD5 signature text for a request's params and key, as a 32-character hex string.
 */
package com.android.library.net.security.sign;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: the non-empty params but "sign", sorted by name, as name=value joined by
 * '&' with values URL-encoded in the given charset, then the key appended; the MD5 of that in hex.
 */
public class SignUtils {
    public static String sign(String key, Map<String, String> params, String charset) {
        StringBuilder text = new StringBuilder();
        try {
            // Copying into a TreeMap sorts the names in natural String order, so the same params
            // always give the same text whatever the input map's order.
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                // Example: params {b=2, a=1, sign=x, c=""} with key K give the text "a=1&b=2K",
                // since c is empty and sign is skipped, so an existing sign value never affects
                // the result.
                if (e.getValue() == null || e.getValue().isEmpty() || "sign".equals(e.getKey())) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append('&');
                }
                text.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), charset));
            }
            // A null key appends nothing.
            text.append(key == null ? "" : key);
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(charset));
            // %032x pads with leading zeros, so the result is always 32 lowercase hex digits even
            // when the digest begins with zero bytes.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            // Both exceptions are rethrown unchecked; MD5 must be present on every Java platform,
            // so in practice a bad charset name is what ends up here.
            throw new IllegalStateException(e);
        }
    }
}
