/*
 * Three GroupBean lists on top of BaseResponse's fields. With no setters, each stays null unless
 * filled reflectively, so callers should expect null as well as empty.
 */
package io.rong.contactcard.config.bean;

import com.android.library.bean.BaseResponse;

import java.util.List;

/**
 * The user's groups: all of them, those created and those joined.
 */
public class MyGroupQueryBean extends BaseResponse {
    private List<GroupBean> myGroups;
    private List<GroupBean> myCreateGroups;
    private List<GroupBean> myJoinGroups;

    public List<GroupBean> getMyGroups() {
        return myGroups;
    }

    public List<GroupBean> getMyCreateGroups() {
        return myCreateGroups;
    }

    public List<GroupBean> getMyJoinGroups() {
        return myJoinGroups;
    }
}
