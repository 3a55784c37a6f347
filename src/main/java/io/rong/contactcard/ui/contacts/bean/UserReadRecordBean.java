/*
 * Holds one integer count on top of whatever BaseResponse carries, readable only through its
 * getter, since the class has no setter or constructor that assigns it.
 */
package io.rong.contactcard.ui.contacts.bean;

import com.android.library.bean.BaseResponse;

/**
 * The number of friend requests not seen yet.
 */
public class UserReadRecordBean extends BaseResponse {
    private int newFriendCount;

    public int getNewFriendCount() {
        return newFriendCount;
    }
}
