/*
 * Read-only except for status, which setStatus replaces. StatusBean's name and message can also be
 * set, so a request's state can change in place after the list is loaded.
 */
package io.rong.contactcard.ui.contacts.bean;

/**
 * One friend request: its id, the applicant and its state.
 */
public class AppliesBean {
    private String id;
    private String userId;
    private String loginName;
    private String userLogoUrl;
    private StatusBean status;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /** The state's name (FriendApplyStatusEnum) and its text. */
    public static class StatusBean {
        private String name;
        private String message;

        public String getName() {
            return name;
        }

        /**
         * setName alone leaves message as it was, so set both to keep them matching.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
