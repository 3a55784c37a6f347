/*
 * Value event carrying an app id and a string of selected auth item types. equals requires both
 * fields to match under null-safe comparison, and hashCode mixes both fields in the same way.
 */
package com.misavan.android.kkbuluo.webapp.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebPermissionRequestEvent {
    private String appid;
    private String selectedAuthItemTypes;

    public WebPermissionRequestEvent(String appid, String selectedAuthItemTypes) {
        this.appid = appid;
        this.selectedAuthItemTypes = selectedAuthItemTypes;
    }

    // Uses empty auth item types when bit 1 of the mask is set
    public WebPermissionRequestEvent(String appid, String selectedAuthItemTypes, int defaultMask, DefaultConstructorMarker marker) {
        // appid is always passed through unchanged. Mask 2 gives (2 & 2) != 0, so the types become
        // "". Mask 1 gives (1 & 2) == 0, so the given types are kept.
        this(appid, (defaultMask & 2) != 0 ? "" : selectedAuthItemTypes);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WebPermissionRequestEvent) {
                WebPermissionRequestEvent event = (WebPermissionRequestEvent) other;
                if (Intrinsics.areEqual(this.appid, event.appid) && Intrinsics.areEqual(this.selectedAuthItemTypes, event.selectedAuthItemTypes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String appid = this.appid;
        // The id hash is multiplied by 31, then the types hash is added, with null counting as 0
        // for either field. For example, with both fields null the hash is 0.
        int result = ((appid != null) ? appid.hashCode() : 0) * 31;
        String selectedAuthItemTypes = this.selectedAuthItemTypes;
        return result + ((selectedAuthItemTypes != null) ? selectedAuthItemTypes.hashCode() : 0);
    }

    public String toString() {
        return "WebPermissionRequestEvent(appid=" + this.appid + ", selectedAuthItemTypes=" + this.selectedAuthItemTypes + ")";
    }
}
