/*
 * Carries a short group summary: id, number, name, logo URL, member count, memo, owner id and a
 * NormalObjectBean status. It has only getters and setters, and DynamicDetailBean exposes one
 * through getGroupSimple.
 */
package com.misavan.android.lib.weibo.bean.detail;

import com.android.library.bean.NormalObjectBean;

public class GroupSimpleBean {

    /**
     * Package-private like every field here, so classes in this package can change the fields
     * without going through the setters.
     */
    String groupId;

    String groupLogoUrl;

    /**
     * An int, so the count is 0 when never set, while the string fields stay null.
     */
    int groupMembers;

    String groupName;

    String groupNo;

    String memo;

    String ownerId;

    NormalObjectBean status;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupLogoUrl() {
        return groupLogoUrl;
    }

    public int getGroupMembers() {
        return groupMembers;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getMemo() {
        return memo;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public NormalObjectBean getStatus() {
        return status;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupLogoUrl(String groupLogoUrl) {
        this.groupLogoUrl = groupLogoUrl;
    }

    public void setGroupMembers(int groupMembers) {
        this.groupMembers = groupMembers;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setStatus(NormalObjectBean status) {
        this.status = status;
    }
}
