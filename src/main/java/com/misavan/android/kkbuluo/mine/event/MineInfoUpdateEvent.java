/*
 * An event carrying a URL string and a refresh flag, with no setters and with equals and hashCode
 * based on both fields. The no-argument constructor passes mask 3 to the mask constructor, so both
 * defaults apply: url becomes "" and needRefresh becomes false.
 */
package com.misavan.android.kkbuluo.mine.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MineInfoUpdateEvent {

    private String url;
    private boolean needRefresh;

    public MineInfoUpdateEvent() {
        this(null, false, 3, null);
    }

    public MineInfoUpdateEvent(String url, boolean needRefresh) {
        this.url = url;
        this.needRefresh = needRefresh;
    }


    @Override
    public String toString() {
        return "MineInfoUpdateEvent(Url=" + this.url + ", needRefresh=" + this.needRefresh + ")";
    }

    @Override
    public int hashCode() {
        String url = this.url;
        // Example: url null and needRefresh true gives 0 * 31 + 1 = 1.
        int result = (url != null ? url.hashCode() : 0) * 31;
        return result + (this.needRefresh ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once; null or a non-event object falls through to
        // false.
        if (this != other) {
            if (other instanceof MineInfoUpdateEvent) {
                MineInfoUpdateEvent event = (MineInfoUpdateEvent) other;
                //用来判断两个对象是否相等
                if (Intrinsics.areEqual(this.url, event.url) && this.needRefresh == event.needRefresh) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // Bits of mask select which arguments fall back to their defaults
    public MineInfoUpdateEvent(String url, boolean needRefresh, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets url and bit 2 resets needRefresh; for example, mask 1 with ("x", true)
        // gives url "" and keeps true.
        this((mask & 1) != 0 ? "" : url, (mask & 2) != 0 ? false : needRefresh);
    }
}
