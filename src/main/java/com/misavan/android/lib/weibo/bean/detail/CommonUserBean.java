/*
 * Holds one user-like object: id, display name, logo URL and a NormalObjectBean type. The fields
 * are set either all at once through the four-argument constructor or one by one through the
 * setters. LikeBean keeps a list of these for one page of results.
 */
package com.misavan.android.lib.weibo.bean.detail;

import com.android.library.bean.NormalObjectBean;

public class CommonUserBean {
    private String commonObjectId;

    private String commonObjectName;

    private String commonObjectLogoUrl;

    private NormalObjectBean commonObjectType;

    /**
     * Leaves all four fields null; callers that fill the bean through the setters start from here.
     */
    public CommonUserBean() {
    }

    /**
     * Assigns the arguments as given, with no null checks, so any field may be null afterwards.
     */
    public CommonUserBean(String commonObjectId, String commonObjectName, String commonObjectLogoUrl, NormalObjectBean commonObjectType) {
        this.commonObjectId = commonObjectId;
        this.commonObjectName = commonObjectName;
        this.commonObjectLogoUrl = commonObjectLogoUrl;
        this.commonObjectType = commonObjectType;
    }

    public String getCommonObjectId() {
        return commonObjectId;
    }

    public String getCommonObjectLogoUrl() {
        return commonObjectLogoUrl;
    }

    public String getCommonObjectName() {
        return commonObjectName;
    }

    public NormalObjectBean getCommonObjectType() {
        return commonObjectType;
    }

    public void setCommonObjectId(String commonObjectId) {
        this.commonObjectId = commonObjectId;
    }

    public void setCommonObjectLogoUrl(String commonObjectLogoUrl) {
        this.commonObjectLogoUrl = commonObjectLogoUrl;
    }

    public void setCommonObjectName(String commonObjectName) {
        this.commonObjectName = commonObjectName;
    }

    public void setCommonObjectType(NormalObjectBean commonObjectType) {
        this.commonObjectType = commonObjectType;
    }
}
