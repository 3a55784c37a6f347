/*
 * The two lists split the requests by age. With no setters they stay null unless filled
 * reflectively, and either may be empty.
 */
package io.rong.contactcard.ui.contacts.bean;

import com.android.library.bean.BaseResponse;

import java.util.List;

/**
 * Friend requests to the user: those of the last three days and the older ones.
 */
public class ApplyFriendBean extends BaseResponse {
    private List<AppliesBean> nearlyThreeDaysApplies;
    private List<AppliesBean> threeDaysAgoApplies;

    public List<AppliesBean> getNearlyThreeDaysApplies() {
        return nearlyThreeDaysApplies;
    }

    public List<AppliesBean> getThreeDaysAgoApplies() {
        return threeDaysAgoApplies;
    }
}
