/*
 * One comment record: the commenter's display data, the content, a floor number, the creation
 * time, two deletion flags, and the topic the comment belongs to as a TopicSimpleListBean. It
 * holds no logic. MyCommentListBean.operateData rewrites this bean's gmtCreate but not the one
 * inside topicSimple. The nested topic's getItemLayoutRes needs that topic's own topicObject to be
 * set.
 */
package com.misavan.android.lib.weibo.bean.comment;

import com.android.library.bean.NormalObjectBean;
import com.misavan.android.lib.weibo.bean.TopicSimpleListBean;

public class TopicCommentSimpleBean {

    private String commonObjectId;
    private String commonObjectLogoUrl;
    private String commonObjectName;
    private NormalObjectBean commonObjectType;
    private String content;
    /**
     * An int, so a response without a floor maps to 0 rather than null.
     */
    private int floor;
    /**
     * Replaced by MyCommentListBean.operateData with a string relative to the response's date, so
     * after that it no longer holds the raw server time.
     */
    private String gmtCreate;
    private String id;
    /**
     * Defaults to false and is independent of userDeleted. Callers must check both flags.
     */
    private boolean systemDeleted;
    /**
     * The commented topic. Its getItemLayoutRes dereferences its own topicObject, so that must be
     * present before a list row is laid out from it.
     */
    private TopicSimpleListBean topicSimple;
    private boolean userDeleted;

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

    public String getContent() {
        return content;
    }

    public int getFloor() {
        return floor;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getId() {
        return id;
    }

    public TopicSimpleListBean getTopicSimple() {
        return topicSimple;
    }

    public boolean isSystemDeleted() {
        return systemDeleted;
    }

    public boolean isUserDeleted() {
        return userDeleted;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSystemDeleted(boolean systemDeleted) {
        this.systemDeleted = systemDeleted;
    }

    public void setTopicSimple(TopicSimpleListBean topicSimple) {
        this.topicSimple = topicSimple;
    }

    public void setUserDeleted(boolean userDeleted) {
        this.userDeleted = userDeleted;
    }

}
