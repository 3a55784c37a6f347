/*
 * Holds one user's profile values: identity strings, five interaction counts, several relationship
 * flags, a group list, and the success, login and date fields. All data moves through plain
 * getters and setters with no validation, no derived values and no cross-field checks, so flags
 * such as mySelf and friend can hold any combination the caller sets. The group list is stored and
 * returned by reference, and it and every string stay null until set.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex.bean;

import com.android.library.bean.NormalObjectBean;

import java.util.List;

public class UserHomePageBean {

    private String userId;
    private String userName;
    private String userLogoUrl;
    /**
     * The five counts are independent ints that default to zero; the class never sums or bounds
     * them, so an unset count reads as 0, the same as a real zero.
     */
    private int myFollowers;
    private int followMyUsers;
    private int likeMyUsers;
    private int commentMyUsers;
    private int transmitMyUsers;
    private String memo;
    /**
     * existMyBlacklist, focus, mySelf and friend are not tied to each other here, and for example
     * mySelf true together with friend true is accepted, so display code must choose its own
     * precedence.
     */
    private boolean existMyBlacklist;
    private boolean focus;
    private boolean mySelf; // 自己查看自己个人主页时，为true;
    private boolean friend; //是否是好友
    private List<MyGroup> myGroups;//（自己或好友）所在的群列表
    /**
     * nowDate and nowTimestamp are set separately and never kept in step.
     */
    private String nowDate;
    private long nowTimestamp;
    private boolean jumpLogin;
    private boolean success;
    /**
     * Not cleared when success is set to true, so a stale message can remain if the same bean is
     * reused.
     */
    private String detailMessage; //错误信息

    public List<MyGroup> getMyGroups() {
        return myGroups;
    }

    public void setMyGroups(List<MyGroup> myGroups) {
        this.myGroups = myGroups;
    }

    public int getCommentMyUsers() {
        return commentMyUsers;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public int getFollowMyUsers() {
        return followMyUsers;
    }

    public int getLikeMyUsers() {
        return likeMyUsers;
    }

    public String getMemo() {
        return memo;
    }

    public int getMyFollowers() {
        return myFollowers;
    }

    public String getNowDate() {
        return nowDate;
    }

    public long getNowTimestamp() {
        return nowTimestamp;
    }

    public int getTransmitMyUsers() {
        return transmitMyUsers;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isExistMyBlacklist() {
        return existMyBlacklist;
    }

    public boolean isFocus() {
        return focus;
    }

    public boolean isFriend() {
        return friend;
    }

    public boolean isJumpLogin() {
        return jumpLogin;
    }

    public boolean isMySelf() {
        return mySelf;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCommentMyUsers(int commentMyUsers) {
        this.commentMyUsers = commentMyUsers;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public void setExistMyBlacklist(boolean existMyBlacklist) {
        this.existMyBlacklist = existMyBlacklist;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setFollowMyUsers(int followMyUsers) {
        this.followMyUsers = followMyUsers;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public void setJumpLogin(boolean jumpLogin) {
        this.jumpLogin = jumpLogin;
    }

    public void setLikeMyUsers(int likeMyUsers) {
        this.likeMyUsers = likeMyUsers;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMyFollowers(int myFollowers) {
        this.myFollowers = myFollowers;
    }

    public void setMySelf(boolean mySelf) {
        this.mySelf = mySelf;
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

    public void setTransmitMyUsers(int transmitMyUsers) {
        this.transmitMyUsers = transmitMyUsers;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLogoUrl(String userLogoUrl) {
        this.userLogoUrl = userLogoUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Its fields have package access, so classes in this package can read or write them directly
     * and bypass these accessors.
     */
    public static class MyGroup {
        String groupId;
        String groupName;
        /**
         * groupChatId sits alongside groupId; both are plain strings, and neither is derived from
         * the other.
         */
        String groupChatId;
        String groupLogoUrl;
        String ownerId;
        /**
         * Typed as NormalObjectBean, matching the item status in GuildGroupsBean rather than the
         * StatusBean used in GroupHomePageBean.
         */
        NormalObjectBean status;

        public String getGroupChatId() {
            return groupChatId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupLogoUrl() {
            return groupLogoUrl;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public NormalObjectBean getStatus() {
            return status;
        }

        public void setGroupChatId(String groupChatId) {
            this.groupChatId = groupChatId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupLogoUrl(String groupLogoUrl) {
            this.groupLogoUrl = groupLogoUrl;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public void setStatus(NormalObjectBean status) {
            this.status = status;
        }
    }


}
