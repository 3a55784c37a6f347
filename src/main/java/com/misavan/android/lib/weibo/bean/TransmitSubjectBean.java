/*
 * Builds the Parcelable data passed along when a topic is forwarded: target subject id and type,
 * author, title, summary, first image, deleted flag and the accumulated forward message. The main
 * constructor reads a TopicObjectBean. If that topic is itself a forward, the fields come from its
 * source subject and the forwarder's text is appended to the message chain. writeToParcel and the
 * Parcel constructor must keep the same field order, and CREATOR links them for the Android
 * Parcelable mechanism. setMessage prepends rather than replaces, so every edit keeps the chain
 * built here.
 */
package com.misavan.android.lib.weibo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 转发主体周边类
 */

public class TransmitSubjectBean implements Parcelable {

    private String content;
    private boolean isDelete;
    private String imageUrl;
    /**
     * Starts as "" so the += in the non-forward branch and the concatenation in setMessage never
     * begin from null. A null topicObjectBean leaves only this field set.
     */
    private String message = "";
    private String subjectId;
    private String subjectType;
    private String title;
    private String userId;
    private String userLogoUrl;
    private String userName;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field on one side only would shift every later value. isDelete comes back from a byte: any
     * nonzero value is true.
     */
    protected TransmitSubjectBean(Parcel in) {
        subjectId = in.readString();
        subjectType = in.readString();
        userId = in.readString();
        userName = in.readString();
        userLogoUrl = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        content = in.readString();
        message = in.readString();
        isDelete = in.readByte() != 0;
    }

    /**
     * A null or empty string is normalised to "" before it is used, so the later concatenation
     * never yields "null".
     */
    public TransmitSubjectBean(TopicObjectBean topicObjectBean, String string) {
        if (topicObjectBean != null) {
            String message = string;
            if (android.text.TextUtils.isEmpty(string)) {
                message = "";
            }
            if (android.text.TextUtils.equals(topicObjectBean.getObjectType(), "TRANSMIT_SUBJECT")) {
                SourceSubjectSimpleBean sub = topicObjectBean.getSourceSubjectSimple();
                // Appends the forwarder and their text in "//@name:content" form. For example,
                // string "nice", name "X" and content "hi" give "nice//@X:hi", and an empty string
                // gives "//@X:hi".
                message = message + "//@" + topicObjectBean.getCommonObjectName() + ":" + topicObjectBean.getContent();
                String imageUrl = "";
                try {
                    // Any exception here, such as null properties or an empty image list, is
                    // printed and leaves imageUrl as "". The forward branch takes the first middle
                    // image of the source subject.
                    imageUrl = sub.getProperties().getMiddleImageList().get(0).getUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.imageUrl = imageUrl;
                // The source subject is dereferenced outside the try block. A TRANSMIT_SUBJECT
                // topic must therefore carry a source subject, or construction fails here.
                this.title = sub.getTitle();
                this.content = sub.getSummary();
                this.subjectId = sub.getSubjectId();
                this.userId = sub.getCommonObjectId();
                this.userLogoUrl = sub.getCommonObjectLogoUrl();
                this.userName = sub.getCommonObjectName();
                this.message = message;
                // In this branch the type comes from the source's type object via getName(). The
                // other branch copies the topic's plain type string.
                this.subjectType = sub.getObjectType().getName();
                this.isDelete = sub.isDeleted();
            } else {
                String imageUrl = "";
                try {
                    // In this branch the first small image of the topic itself is used, again
                    // falling back to "" on any exception.
                    imageUrl = topicObjectBean.getProperties().getSmallImageList().get(0).getUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                this.imageUrl = imageUrl;
                this.title = topicObjectBean.getTitle();
                this.content = topicObjectBean.getSummary();
                this.subjectId = topicObjectBean.getSubjectId();
                this.subjectType = topicObjectBean.getObjectType();
                this.userId = topicObjectBean.getCommonObjectId();
                this.userLogoUrl = topicObjectBean.getCommonObjectLogoUrl();
                this.userName = topicObjectBean.getCommonObjectName();
                // this.message is still "" here, so the result equals the normalised input.
                // isDelete is not assigned in this branch and stays false.
                this.message += message;
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMessage(String message) {
        this.message = message + this.message;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLogoUrl(String userLogoUrl) {
        this.userLogoUrl = userLogoUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectId);
        dest.writeString(subjectType);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userLogoUrl);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(content);
        dest.writeString(message);
        // Booleans are written as one byte, 1 or 0, and must stay the last entry to match the
        // Parcel constructor.
        dest.writeByte((byte) (isDelete ? 1 : 0));
    }

    /**
     * Required by Parcelable. It rebuilds instances through the Parcel constructor and sizes
     * arrays for typed-array reads.
     */
    public static final Creator<TransmitSubjectBean> CREATOR = new Creator<TransmitSubjectBean>() {
        @Override
        public TransmitSubjectBean createFromParcel(Parcel in) {
            return new TransmitSubjectBean(in);
        }

        @Override
        public TransmitSubjectBean[] newArray(int size) {
            return new TransmitSubjectBean[size];
        }
    };
}
