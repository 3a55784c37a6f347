/*
 * An immutable event: the constructor sets the subject id and the change code once, and after that
 * they are only read.
 */
package com.misavan.android.lib.weibo.bean.event;

/**
 * A subject's counts changed; type is one of CountChangeEventType's codes.
 */
public class CountChangeEvent {
    private final String id;
    private final int type;

    public CountChangeEvent(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
