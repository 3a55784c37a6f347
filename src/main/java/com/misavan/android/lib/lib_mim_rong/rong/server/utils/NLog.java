/*
 * Writes a debug log line whose text is the varargs joined with no separator. Each argument goes
 * through String.valueOf, so null prints as null.
 */
package com.misavan.android.lib.lib_mim_rong.rong.server.utils;

import android.util.Log;

/**
 * Debug log of the chat helpers; the arguments are joined after the message.
 */
public class NLog {

    public static void d(String tag, Object... msg) {
        StringBuilder text = new StringBuilder();
        for (Object o : msg) {
            text.append(o);
        }
        Log.d(tag, text.toString());
    }
}
