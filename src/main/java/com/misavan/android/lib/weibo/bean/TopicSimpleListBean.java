/*
 * Holds one topic list entry as plain fields that a JSON or reflection mapper fills through the
 * setters. Its one computed member, getItemLayoutRes, picks the list-row layout from the object
 * type of the nested topicObject. It does not use this bean's own objectType field for that
 * choice. No method checks or links the other fields.
 */
package com.misavan.android.lib.weibo.bean;

import android.text.TextUtils;

import app.drawable.LayoutIds;

import com.android.library.bean.NormalObjectBean;

public class TopicSimpleListBean {

    private NormalObjectBean commonObjectType;
    private String content;
    private String gmtCreate;
    private String id;
    /**
     * A NormalObjectBean, the same wrapper type used for commonObjectType and postAction; its
     * fields are not read here.
     */
    private NormalObjectBean mainType;
    private String objectSubType;
    private String objectType;
    private NormalObjectBean postAction;
    /**
     * The nested object that getItemLayoutRes reads. It must be set before that method is called,
     * because the method dereferences it without a null check.
     */
    private TopicObjectBean topicObject;

    public NormalObjectBean getCommonObjectType() {
        return commonObjectType;
    }

    public String getContent() {
        return content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getId() {
        return id;
    }

    /**
     * The type string is compared in order with TextUtils.equals, so a null type matches none of
     * the four constants and falls through to the normal layout. GAME and GAME_PART share the game
     * layout. For example, "TRANSMIT_SUBJECT" gives item_subject_transmit_layout, while "VIDEO" or
     * null gives item_subject_normal_layout.
     */
    public int getItemLayoutRes() {
        if (android.text.TextUtils.equals("PERSONAL_ARTICLE", topicObject.getObjectType())) {
            return LayoutIds.item_subject_article_layout;
        } else if (android.text.TextUtils.equals("TRANSMIT_SUBJECT", topicObject.getObjectType())) {
            return LayoutIds.item_subject_transmit_layout;
        } else if (android.text.TextUtils.equals("GAME", topicObject.getObjectType())) {
            return LayoutIds.item_subject_game_layout;
        } else if (android.text.TextUtils.equals("GAME_PART", topicObject.getObjectType())) {
            return LayoutIds.item_subject_game_layout;
        } else {
            return LayoutIds.item_subject_normal_layout;
        }
    }

    public NormalObjectBean getMainType() {
        return mainType;
    }

    public String getObjectSubType() {
        return objectSubType;
    }

    public String getObjectType() {
        return objectType;
    }

    public NormalObjectBean getPostAction() {
        return postAction;
    }

    public TopicObjectBean getTopicObject() {
        return topicObject;
    }

    public void setCommonObjectType(NormalObjectBean commonObjectType) {
        this.commonObjectType = commonObjectType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainType(NormalObjectBean mainType) {
        this.mainType = mainType;
    }

    public void setObjectSubType(String objectSubType) {
        this.objectSubType = objectSubType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setPostAction(NormalObjectBean postAction) {
        this.postAction = postAction;
    }

    public void setTopicObject(TopicObjectBean topicObject) {
        this.topicObject = topicObject;
    }
}
