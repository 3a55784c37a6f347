/*
 * Five constant codes, 0 to 4, naming kinds of count change; interface fields are implicitly
 * static and final.
 */
package com.misavan.android.lib.weibo.bean.event;

public interface CountChangeEventType {

    public static int TYPE_ADD_TRANSMIT_SUBJECT = 0;
    public static int TYPE_ADD_COMMENT = 1;
    public static int TYPE_ADD_REPLY = 2;
    public static int TYPE_ADD_LIKE = 3;
    public static int TYPE_CANCEL_LIKE = 4;
}
