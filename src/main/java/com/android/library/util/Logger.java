/*
 * Writes to Android's Log, using a fixed "Logger" tag unless a tag is passed in.
 */
package com.android.library.util;

import android.util.Log;

/**
 * Log output under one default tag.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void d(String msg) {
        // String.valueOf makes a null message log as "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * debug, log and logDebug forward to d; logDebug also accepts any object and logs its string
     * form.
     */
    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebug(String tag, Object msg) {
        d(tag, String.valueOf(msg));
    }

    /**
     * Error output uses only the default tag.
     */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
