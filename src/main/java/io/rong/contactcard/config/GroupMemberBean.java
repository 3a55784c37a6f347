/*
 * Holds the member list returned for a group, on top of the fields BaseResponse adds. Each entry
 * is a GroupUserSimplesBean carrying one member's ids, login name, avatar URL, sequence value and
 * two flags, all read and written through plain getters and setters.
 */
package io.rong.contactcard.config;

import com.android.library.bean.BaseResponse;

import java.util.List;

public class GroupMemberBean extends BaseResponse {

    /**
     * Stays null until it is set. The getter returns this same list reference, so changes made
     * through it also change this bean.
     */
    private List<GroupUserSimplesBean> groupUserSimples;

    public List<GroupUserSimplesBean> getGroupUserSimples() {
        return groupUserSimples;
    }

    public void setGroupUserSimples(List<GroupUserSimplesBean> groupUserSimples) {
        this.groupUserSimples = groupUserSimples;
    }

    /**
     * Static nested class, so entries can be created without an enclosing GroupMemberBean.
     */
    public static class GroupUserSimplesBean {

        /**
         * Both boolean flags default to false when they are never set.
         */
        private boolean forbidden;
        private String groupId;
        private String id;
        private boolean joined;
        private String loginName;
        /**
         * Defaults to 0 when unset; nothing in this class sorts or compares by it.
         */
        private int sequenceValue;
        private String userId;
        private String userLogoUrl;

        public String getGroupId() {
            return groupId;
        }

        public String getId() {
            return id;
        }

        public String getLoginName() {
            return loginName;
        }

        public int getSequenceValue() {
            return sequenceValue;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserLogoUrl() {
            return userLogoUrl;
        }

        public boolean isForbidden() {
            return forbidden;
        }

        public boolean isJoined() {
            return joined;
        }

        public void setForbidden(boolean forbidden) {
            this.forbidden = forbidden;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJoined(boolean joined) {
            this.joined = joined;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setSequenceValue(int sequenceValue) {
            this.sequenceValue = sequenceValue;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserLogoUrl(String userLogoUrl) {
            this.userLogoUrl = userLogoUrl;
        }
    }
}
