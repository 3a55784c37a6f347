/*
 * Value event pairing an app id with a boolean collection state. Both fields are set only in the
 * constructor and read through final getters. equals and hashCode compare both fields, so two
 * events with the same id and state count as equal.
 */
package com.misavan.android.kkbuluo.webapp.event;

import kotlin.jvm.internal.Intrinsics;

public final class WebCollectionStateEvent {
    private String appid;
    private boolean state;

    public WebCollectionStateEvent(String appid, boolean state) {
        this.appid = appid;
        this.state = state;
    }

    public final String getAppid() {
        return this.appid;
    }

    public final boolean isState() {
        return this.state;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WebCollectionStateEvent) {
                WebCollectionStateEvent event = (WebCollectionStateEvent) other;
                if (Intrinsics.areEqual(this.appid, event.appid)) {
                    boolean sameState;
                    if (this.state == event.state) {
                        sameState = true;
                    } else {
                        sameState = false;
                    }

                    if (sameState) {
                        return true;
                    }
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Hash is idHash * 31 plus 1 for true or 0 for false. For example, a null id with state true
     * gives 0 * 31 + 1 = 1.
     */
    public int hashCode() {
        String appid = this.appid;
        int result = ((appid != null) ? appid.hashCode() : 0) * 31;
        boolean state = this.state;
        int stateHash = 1;
        if (!state) {
            stateHash = 0;
        }

        return result + stateHash;
    }

    public String toString() {
        return "WebCollectionStateEvent(appid=" + this.appid + ", state=" + this.state + ")";
    }
}
