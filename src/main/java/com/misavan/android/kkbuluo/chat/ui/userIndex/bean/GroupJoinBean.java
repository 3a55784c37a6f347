/*
 * Adds a package-visible joined flag, false until set, to the inherited response type.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex.bean;

import com.android.library.bean.BaseResponse;

public class GroupJoinBean extends BaseResponse {
    boolean joined;

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }
}
