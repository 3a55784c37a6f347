/*
 * Extends the inherited response type with a guild record, an application record, a focus flag,
 * three counts and a list of short group entries. Each nested record is a static class filled
 * through its own setters and attached through the outer setter; nothing is derived or validated,
 * and the list is stored and returned by reference. Nested objects and the list are null and
 * counts are zero until set, so readers must check before dereferencing.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex.bean;

import com.android.library.bean.BaseResponse;

import java.util.List;

public class GuildHomePageBean extends BaseResponse {

    /**
     * Null until setGuildSimple is called, so guard chained reads such as
     * getGuildSimple().getGuildName().
     */
    private GuildSimpleBean guildSimple;
    private ApplicationSimpleBean applicationSimple;
    private boolean focus;
    /**
     * myFollowers, followMyUsers and likeMyUsers are three independent int counts; zero is both
     * the default and a valid value, so an unset count cannot be told apart from a real zero.
     */
    private int myFollowers;
    private int followMyUsers;
    private int likeMyUsers;
    /**
     * The exact list given to setGuildGroups is kept, so changes the caller makes to it after
     * setting show up through getGuildGroups.
     */
    private List<SimpleGuildGroupsBean> guildGroups;

    public ApplicationSimpleBean getApplicationSimple() {
        return applicationSimple;
    }

    public int getFollowMyUsers() {
        return followMyUsers;
    }

    public List<SimpleGuildGroupsBean> getGuildGroups() {
        return guildGroups;
    }

    public GuildSimpleBean getGuildSimple() {
        return guildSimple;
    }

    public int getLikeMyUsers() {
        return likeMyUsers;
    }

    public int getMyFollowers() {
        return myFollowers;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setApplicationSimple(ApplicationSimpleBean applicationSimple) {
        this.applicationSimple = applicationSimple;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setFollowMyUsers(int followMyUsers) {
        this.followMyUsers = followMyUsers;
    }

    public void setGuildGroups(List<SimpleGuildGroupsBean> guildGroups) {
        this.guildGroups = guildGroups;
    }

    public void setGuildSimple(GuildSimpleBean guildSimple) {
        this.guildSimple = guildSimple;
    }

    public void setLikeMyUsers(int likeMyUsers) {
        this.likeMyUsers = likeMyUsers;
    }

    public void setMyFollowers(int myFollowers) {
        this.myFollowers = myFollowers;
    }

    /**
     * Here creator is a plain String, not an object reference as in GroupHomePageBean's group
     * record.
     */
    public static class GuildSimpleBean {
        private String guildId;
        private String guildName;
        private String guildNo;
        private String guildLogoUrl;
        private String memo;
        private String creator;
        private String guildCert;

        public String getCreator() {
            return creator;
        }

        public String getGuildCert() {
            return guildCert;
        }

        public String getGuildId() {
            return guildId;
        }

        public String getGuildLogoUrl() {
            return guildLogoUrl;
        }

        public String getGuildName() {
            return guildName;
        }

        public String getGuildNo() {
            return guildNo;
        }

        public String getMemo() {
            return memo;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setGuildCert(String guildCert) {
            this.guildCert = guildCert;
        }

        public void setGuildId(String guildId) {
            this.guildId = guildId;
        }

        public void setGuildLogoUrl(String guildLogoUrl) {
            this.guildLogoUrl = guildLogoUrl;
        }

        public void setGuildName(String guildName) {
            this.guildName = guildName;
        }

        public void setGuildNo(String guildNo) {
            this.guildNo = guildNo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }

    /**
     * Static nested, so it is built and filled on its own, then attached through
     * setApplicationSimple.
     */
    public static class ApplicationSimpleBean {
        private String id;
        private String name;
        /**
         * logoUrl and cdnUrl are two separate strings, and neither is built from the other.
         */
        private String logoUrl;
        private String descs;
        private String cdnUrl;

        public String getCdnUrl() {
            return cdnUrl;
        }

        public String getDescs() {
            return descs;
        }

        public String getId() {
            return id;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }

        public void setCdnUrl(String cdnUrl) {
            this.cdnUrl = cdnUrl;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Carries fewer fields than the group entries in GuildGroupsBean or UserHomePageBean.MyGroup,
     * with no status and no join flag, so code written for those must not expect them here.
     */
    public static class SimpleGuildGroupsBean {
        private String groupId;
        private String groupName;
        private String groupLogoUrl;
        /**
         * A plain String that is not checked against the guild record's creator.
         */
        private String ownerId;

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
    }
}
