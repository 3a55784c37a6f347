/*
 * Holds a list of group summaries alongside a success flag, a login flag and a date string with a
 * timestamp, all read and written through plain accessors with no validation. The list is stored
 * and returned by reference, so a caller that adds to or removes from the returned list changes
 * the bean's contents directly. The list stays null until setGroups is called, and both a null
 * list and an empty list can occur.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex.bean;

import com.android.library.bean.NormalObjectBean;

import java.util.List;

public class GuildGroupsBean {
    /**
     * nowDate and nowTimestamp are independent fields, and nothing keeps them in step.
     */
    private String nowDate;
    private long nowTimestamp;
    private boolean success;
    private boolean jumpLogin;
    /**
     * Null until set, so iterate only after a null check.
     */
    private List<GroupClientSimpleBean> groups;

    public List<GroupClientSimpleBean> getGroups() {
        return groups;
    }

    public String getNowDate() {
        return nowDate;
    }

    public long getNowTimestamp() {
        return nowTimestamp;
    }

    public boolean isJumpLogin() {
        return jumpLogin;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setGroups(List<GroupClientSimpleBean> groups) {
        this.groups = groups;
    }

    public void setJumpLogin(boolean jumpLogin) {
        this.jumpLogin = jumpLogin;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public void setNowTimestamp(long nowTimestamp) {
        this.nowTimestamp = nowTimestamp;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so items can be created and filled on their own and then placed in the list
     * passed to setGroups.
     */
    public static class GroupClientSimpleBean {
        private String groupId;
        private String groupCode;
        private String groupName;
        private String groupLogoUrl;
        private String memo;
        /**
         * An int count with no bounds check: the setter stores a negative value such as -1 as
         * given, and values above 2147483647 cannot be held.
         */
        private int groupMembers;
        private String notice;
        private String gmtNoticeModified;
        /**
         * Typed as NormalObjectBean, whereas GroupHomePageBean's group record uses its own
         * StatusBean for a field of the same name, so values cannot move between the two without
         * conversion.
         */
        private NormalObjectBean status;
        /**
         * Set per item, independently of every other item; nothing keeps it consistent across
         * entries that share a groupId.
         */
        private boolean userJoined;

        public String getGmtNoticeModified() {
            return gmtNoticeModified;
        }

        public String getGroupCode() {
            return groupCode;
        }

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

        public String getMemo() {
            return memo;
        }

        public String getNotice() {
            return notice;
        }

        public NormalObjectBean getStatus() {
            return status;
        }

        public boolean isUserJoined() {
            return userJoined;
        }

        public void setGmtNoticeModified(String gmtNoticeModified) {
            this.gmtNoticeModified = gmtNoticeModified;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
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

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setStatus(NormalObjectBean status) {
            this.status = status;
        }

        public void setUserJoined(boolean userJoined) {
            this.userJoined = userJoined;
        }
    }
}
