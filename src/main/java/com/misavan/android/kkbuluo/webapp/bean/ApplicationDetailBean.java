/*
 * Response bean for one application's detail: an ApplicationBean plus a list of GuildListBean
 * entries, each held as a field with a matching getter and setter. It extends BaseResponse, so it
 * carries these two fields on top of whatever that base type defines. Neither field has an
 * initializer, so both stay null until a setter assigns them.
 */
package com.misavan.android.kkbuluo.webapp.bean;

import com.android.library.bean.BaseResponse;

import java.util.List;

/**
 * 描述:应用详情信息
 */
public class ApplicationDetailBean extends BaseResponse {

    private ApplicationBean application;
    /**
     * getGuildList returns this same list reference, not a copy, so changes made through the
     * returned list show up in this bean.
     */
    private List<GuildListBean> guildList;

    public ApplicationBean getApplication() {
        return application;
    }

    public List<GuildListBean> getGuildList() {
        return guildList;
    }

    public void setApplication(ApplicationBean application) {
        this.application = application;
    }

    public void setGuildList(List<GuildListBean> guildList) {
        this.guildList = guildList;
    }

    /**
     * Nested bean for one guild entry: seven plain string fields with direct getters and setters,
     * with no checks or defaults, so any field not set reads as null.
     */
    public static class GuildListBean {

        private String guildId;
        private String creator;
        private String ownerId;
        private String guildNo;
        private String guildName;
        private String guildLogoUrl;
        private String memo;

        public String getGuildId() {
            return guildId;
        }

        public String getCreator() {
            return creator;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public String getGuildNo() {
            return guildNo;
        }

        public String getGuildName() {
            return guildName;
        }

        public String getGuildLogoUrl() {
            return guildLogoUrl;
        }

        public String getMemo() {
            return memo;
        }

        public void setGuildId(String guildId) {
            this.guildId = guildId;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public void setGuildNo(String guildNo) {
            this.guildNo = guildNo;
        }

        public void setGuildName(String guildName) {
            this.guildName = guildName;
        }

        public void setGuildLogoUrl(String guildLogoUrl) {
            this.guildLogoUrl = guildLogoUrl;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
