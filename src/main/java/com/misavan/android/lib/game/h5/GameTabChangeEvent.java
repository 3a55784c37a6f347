/*
 * Holds a tab code that GameWebFragment's bridge posts on the default EventBus when a page asks to
 * switch the recommend tab. The code is set once in the constructor and never reassigned. Equality
 * and hash depend only on the tab code, so two events with the same code are equal.
 */
package com.misavan.android.lib.game.h5;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameTabChangeEvent {
    private String tabCode;

    public final String getTabCode() {
        return this.tabCode;
    }

    /**
     * Passes mask 1, so the null argument is ignored and the tab code becomes the empty string.
     */
    public GameTabChangeEvent() {
        this(null, 1, null);
    }

    public GameTabChangeEvent(String tabCode) {
        Intrinsics.checkParameterIsNotNull(tabCode, "tabCode");
        this.tabCode = tabCode;
    }

    // bit 0 of mask selects the default (empty) tab code
    public GameTabChangeEvent(String tabCode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : tabCode);
    }

    @Override
    public String toString() {
        return "GameTabChangeEvent(tabCode=" + this.tabCode + ")";
    }

    @Override
    public int hashCode() {
        String code = this.tabCode;
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise only another GameTabChangeEvent with an
        // equal tab code matches.
        if (this != other) {
            if (other instanceof GameTabChangeEvent) {
                GameTabChangeEvent event = (GameTabChangeEvent)other;
                if (Intrinsics.areEqual(this.tabCode, event.tabCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
