/*
 * Value event that carries one permission type string. Two events are equal when their types match
 * under null-safe comparison, and their hash is the type's hash, or 0 for null. The field has no
 * getter here, so only equals, hashCode and toString read it.
 */
package com.misavan.android.kkbuluo.webapp.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebCheckPermissionEvent {
    private String permissionType;

    public WebCheckPermissionEvent() {
        // Passes mask 1: (1 & 1) != 0, so the field becomes "" instead of null. Both "" and null
        // hash to 0, yet they are not equal.
        this(null, 1, null);
    }

    public WebCheckPermissionEvent(String permissionType) {
        this.permissionType = permissionType;
    }

    // Uses an empty permission type when bit 0 of the mask is set
    public WebCheckPermissionEvent(String permissionType, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? "" : permissionType);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WebCheckPermissionEvent) {
                WebCheckPermissionEvent event = (WebCheckPermissionEvent) other;
                if (Intrinsics.areEqual(this.permissionType, event.permissionType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String permissionType = this.permissionType;
        return (permissionType != null) ? permissionType.hashCode() : 0;
    }

    public String toString() {
        return "WebCheckPermissionEvent(permissionType=" + this.permissionType + ")";
    }
}
