/*
 * Holds one shared string key in a public static field that is not final, so any caller can
 * reassign it.
 */
package com.misavan.android.lib.commonbusiness.wechat;

public class WeChatConstants {
    public static String wxLoginCode = "WXLoginCode";
}
