/*
 * Holds a short form of a source subject: ids, owner name and logo, title, summary, content, a
 * deleted flag, creation time and extra properties. TopicObjectBean keeps one as
 * sourceSubjectSimple, and SubjectDetailWebShowBean reads its content and title from it in place
 * of the topic's own content. The class has only getters and setters, with no checks or defaults.
 */
package com.misavan.android.lib.weibo.bean;

import com.android.library.bean.NormalObjectBean;
import com.misavan.android.lib.commonbusiness.weibo.bean.WeiboInsertPropertiesBean;

public class SourceSubjectSimpleBean {

    private String commonObjectId;
    private String commonObjectLogoUrl;
    private String commonObjectName;
    private String content;
    private boolean deleted;
    /**
     * Kept as a String exactly as set; no parsing or formatting happens in this class.
     */
    private String gmtCreate;
    private String objectId;
    /**
     * objectType is a NormalObjectBean here, while TopicObjectBean stores its objectType as a
     * plain String, so the two cannot be copied between each other directly.
     */
    private NormalObjectBean objectType;
    /**
     * This is WeiboInsertPropertiesBean from the commonbusiness package, a different type from
     * TopicObjectBean.PropertiesBean.
     */
    private WeiboInsertPropertiesBean properties;
    private String subjectId;
    private String summary;
    private String title;
    private String userId;

    public String getCommonObjectId() {
        return commonObjectId;
    }

    public String getCommonObjectLogoUrl() {
        return commonObjectLogoUrl;
    }

    public String getCommonObjectName() {
        return commonObjectName;
    }

    public String getContent() {
        return content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getObjectId() {
        return objectId;
    }

    public NormalObjectBean getObjectType() {
        return objectType;
    }

    public WeiboInsertPropertiesBean getProperties() {
        return properties;
    }


    public String getSubjectId() {
        return subjectId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDeleted() {
        return deleted;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(NormalObjectBean objectType) {
        this.objectType = objectType;
    }

    public void setProperties(WeiboInsertPropertiesBean properties) {
        this.properties = properties;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
