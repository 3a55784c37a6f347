/*
 * Response model carrying one guild's id, number, name and logo URL on top of the BaseResponse
 * fields. Each field is read and written through a plain getter and setter, with no checks or
 * conversion.
 */
package io.rong.contactcard.config.bean;

import com.android.library.bean.BaseResponse;

public class GuildInfoChatBean extends BaseResponse {

    /**
     * guildId and guildNo are separate strings; nothing here links or converts one to the other.
     */
    private String guildId;
    private String guildLogoUrl;
    private String guildName;
    private String guildNo;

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
}
