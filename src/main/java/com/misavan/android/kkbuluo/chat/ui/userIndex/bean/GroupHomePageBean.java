/*
 * Holds a set of flags, strings and a timestamp together with a game object and a nested group
 * record, which itself nests three small name/message pairs. Every field is read and written only
 * through its own getter and setter, with no validation, no derived values and no link between
 * fields, so callers must keep related fields consistent themselves. Unset references stay null,
 * and unset booleans and the timestamp stay false and zero, so readers must null-check nested
 * beans before dereferencing them.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex.bean;

import com.misavan.android.kkbuluo.chat.ui.recommend.bean.UserSimpleBean;
import com.misavan.android.lib.game.weibo.bean.GameInfoBean;

public class GroupHomePageBean {
    /**
     * detailMessage and error are independent strings, and neither is set or cleared when success
     * changes; a false success with both messages null is possible, so check for null before
     * display.
     */
    private String detailMessage;
    private String error;
    private boolean jumpLogin;
    /**
     * nowDate and nowTimestamp are stored separately and never converted into each other, so
     * setting one leaves the other untouched and they agree only if the caller sets both from the
     * same moment.
     */
    private String nowDate;
    private long nowTimestamp;
    private String roleCode;
    /**
     * Null until setGroupChatSimple is called, so a chained read such as
     * getGroupChatSimple().getGroupName() must guard against null first.
     */
    private GroupChatSimpleBean groupChatSimple;
    private GameInfoBean game;
    /**
     * friend, joined and applied are three unrelated booleans; the class accepts any combination,
     * including joined and applied both true, so any precedence between them is decided by the
     * reader.
     */
    private boolean friend;
    private boolean joined;
    private boolean applied;
    private boolean success;

    public String getDetailMessage() {
        return detailMessage;
    }

    public String getError() {
        return error;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object are seen by
     * this bean.
     */
    public GameInfoBean getGame() {
        return game;
    }

    public GroupChatSimpleBean getGroupChatSimple() {
        return groupChatSimple;
    }

    public String getNowDate() {
        return nowDate;
    }

    public long getNowTimestamp() {
        return nowTimestamp;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public boolean isApplied() {
        return applied;
    }

    public boolean isFriend() {
        return friend;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isJumpLogin() {
        return jumpLogin;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Each setter stores its argument as given, with no null or range check, and never touches any
     * other field.
     */
    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public void setGame(GameInfoBean game) {
        this.game = game;
    }

    public void setGroupChatSimple(GroupChatSimpleBean groupChatSimple) {
        this.groupChatSimple = groupChatSimple;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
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

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be built and filled without an outer instance and then attached
     * with setGroupChatSimple.
     */
    public static class GroupChatSimpleBean {
        /**
         * groupChatId, groupId, groupCode and groupNo are four separate strings with no relation
         * enforced here, so a lookup must use the one its caller expects.
         */
        private String groupChatId;
        private String groupId;
        private String groupCode;
        private String groupNo;
        private String groupName;
        private String groupLogoUrl;
        private String homePageChannelId;
        /**
         * An object reference that stays null until set, unlike the creator in GuildHomePageBean's
         * guild record, which is a plain String.
         */
        private UserSimpleBean creator;
        /**
         * status, anonymousAccessType and typeCode use three classes of identical shape, a name
         * and a message; they are distinct types, so one cannot be assigned where another is
         * expected.
         */
        private StatusBean status;
        private AnonymousAccessTypeBean anonymousAccessType;
        private TypeCodeBean typeCode;
        /**
         * notice and gmtNoticeModified are independent strings; updating the notice does not
         * refresh the modified time.
         */
        private String notice;
        private String gmtNoticeModified;

        public AnonymousAccessTypeBean getAnonymousAccessType() {
            return anonymousAccessType;
        }

        public UserSimpleBean getCreator() {
            return creator;
        }

        public String getGmtNoticeModified() {
            return gmtNoticeModified;
        }

        public String getGroupChatId() {
            return groupChatId;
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

        public String getGroupName() {
            return groupName;
        }

        public String getGroupNo() {
            return groupNo;
        }

        public String getHomePageChannelId() {
            return homePageChannelId;
        }

        public String getNotice() {
            return notice;
        }

        public StatusBean getStatus() {
            return status;
        }

        public TypeCodeBean getTypeCode() {
            return typeCode;
        }

        public void setAnonymousAccessType(AnonymousAccessTypeBean anonymousAccessType) {
            this.anonymousAccessType = anonymousAccessType;
        }

        public void setCreator(UserSimpleBean creator) {
            this.creator = creator;
        }

        public void setGmtNoticeModified(String gmtNoticeModified) {
            this.gmtNoticeModified = gmtNoticeModified;
        }

        public void setGroupChatId(String groupChatId) {
            this.groupChatId = groupChatId;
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

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public void setHomePageChannelId(String homePageChannelId) {
            this.homePageChannelId = homePageChannelId;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public void setTypeCode(TypeCodeBean typeCode) {
            this.typeCode = typeCode;
        }

        /**
         * A name and a message, both null until set and settable independently of each other.
         */
        public static class AnonymousAccessTypeBean {
            private String name;
            private String message;

            public String getMessage() {
                return message;
            }

            public String getName() {
                return name;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Same shape as AnonymousAccessTypeBean but a separate type, so the two cannot be swapped.
         */
        public static class StatusBean {
            private String name;
            private String message;

            public String getMessage() {
                return message;
            }

            public String getName() {
                return name;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Same shape again, and a third separate type.
         */
        public static class TypeCodeBean {
            private String name;
            private String message;

            public String getMessage() {
                return message;
            }

            public String getName() {
                return name;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
