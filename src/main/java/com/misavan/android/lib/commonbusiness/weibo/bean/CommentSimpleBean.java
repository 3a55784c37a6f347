/*
 * Holds one comment with its author data, counts, flags and optional image properties, and passes
 * it between Android components as a Parcelable. The Parcel constructor and writeToParcel handle
 * the same 22 fields in the same order, and CREATOR connects the two. getFormatLikeCount and
 * getFormatReplyCount format the raw counts through NumberFormatter. getTag builds a display line
 * from gmtCreate and commonObjectCert. When the bean comes from CommentListBean, gmtCreate has
 * already been turned into relative text by operateData.
 */
package com.misavan.android.lib.commonbusiness.weibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.library.bean.NormalObjectBean;
import com.misavan.android.lib.commonbusiness.social.NumberFormatter;

/**
 * Implements Parcelable so a whole comment, including nested images and type, can go into an
 * Intent or Bundle.
 */
public class CommentSimpleBean implements Parcelable {

    private boolean systemDeleted;
    private long replyCount;
    private String commonObjectId;
    private boolean setTop;
    private String commonObjectMemo;
    private WeiboInsertPropertiesBean properties;
    private String commonObjectCert;
    private String filterHtmlContent;
    private long floor;
    private String commonObjectLogoUrl;
    private String commentId;
    private long num;
    private boolean userDeleted;
    private String gmtSetTop;
    private String summary;
    private String commonObjectName;
    private String content;
    private boolean liked;
    private String gmtCreate;
    private long likeCount;
    private NormalObjectBean commonObjectType;
    private boolean existMyBlacklist;

    /**
     * Gives an empty bean whose fields are filled through the setters; every boolean starts false,
     * every count 0 and every reference null.
     */
    public CommentSimpleBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * adding or reordering a field without changing both methods puts values into the wrong
     * fields.
     */
    protected CommentSimpleBean(Parcel in) {
        // A boolean arrives as one byte, and any nonzero value reads as true.
        systemDeleted = in.readByte() != 0;
        replyCount = in.readLong();
        commonObjectId = in.readString();
        setTop = in.readByte() != 0;
        commonObjectMemo = in.readString();
        // Nested Parcelables need a class loader to be rebuilt; a null written by writeParcelable
        // reads back as null.
        properties = in.readParcelable(WeiboInsertPropertiesBean.class.getClassLoader());
        commonObjectCert = in.readString();
        filterHtmlContent = in.readString();
        floor = in.readLong();
        commonObjectLogoUrl = in.readString();
        commentId = in.readString();
        num = in.readLong();
        userDeleted = in.readByte() != 0;
        gmtSetTop = in.readString();
        summary = in.readString();
        commonObjectName = in.readString();
        content = in.readString();
        liked = in.readByte() != 0;
        gmtCreate = in.readString();
        likeCount = in.readLong();
        // Reads the type with NormalObjectBean's class loader, matching the writeParcelable call
        // near the end of writeToParcel.
        commonObjectType = in.readParcelable(NormalObjectBean.class.getClassLoader());
        existMyBlacklist = in.readByte() != 0;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommonObjectCert() {
        return commonObjectCert;
    }

    public String getCommonObjectId() {
        return commonObjectId;
    }

    public String getCommonObjectLogoUrl() {
        return commonObjectLogoUrl;
    }

    public String getCommonObjectMemo() {
        return commonObjectMemo;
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

    public String getFilterHtmlContent() {
        return filterHtmlContent;
    }

    public long getFloor() {
        return floor;
    }

    /**
     * Formats likeCount through NumberFormatter for display; getLikeCount still returns the raw
     * number.
     */
    public String getFormatLikeCount() {
        return NumberFormatter.formatCount(likeCount);
    }

    /**
     * Formats replyCount in the same way as getFormatLikeCount; the raw value comes from
     * getReplyCount.
     */
    public String getFormatReplyCount() {
        return NumberFormatter.formatCount(replyCount);
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtSetTop() {
        return gmtSetTop;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getNum() {
        return num;
    }

    public WeiboInsertPropertiesBean getProperties() {
        return properties;
    }

    public long getReplyCount() {
        return replyCount;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Joins gmtCreate and commonObjectCert with a middle dot. For example, "2 min ago" and
     * "Editor" give "2 min ago·Editor". A null cert gives just the time, and a null gmtCreate
     * turns into the text "null" through string concatenation.
     */
    public String getTag() {
        return gmtCreate + (commonObjectCert != null ? "·" + commonObjectCert : "");
    }

    public boolean isExistMyBlacklist() {
        return existMyBlacklist;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isSetTop() {
        return setTop;
    }

    public boolean isSystemDeleted() {
        return systemDeleted;
    }

    public boolean isUserDeleted() {
        return userDeleted;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommonObjectCert(String commonObjectCert) {
        this.commonObjectCert = commonObjectCert;
    }

    public void setCommonObjectId(String commonObjectId) {
        this.commonObjectId = commonObjectId;
    }

    public void setCommonObjectLogoUrl(String commonObjectLogoUrl) {
        this.commonObjectLogoUrl = commonObjectLogoUrl;
    }

    public void setCommonObjectMemo(String commonObjectMemo) {
        this.commonObjectMemo = commonObjectMemo;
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

    public void setExistMyBlacklist(boolean existMyBlacklist) {
        this.existMyBlacklist = existMyBlacklist;
    }

    public void setFilterHtmlContent(String filterHtmlContent) {
        this.filterHtmlContent = filterHtmlContent;
    }

    public void setFloor(long floor) {
        this.floor = floor;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtSetTop(String gmtSetTop) {
        this.gmtSetTop = gmtSetTop;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setProperties(WeiboInsertPropertiesBean properties) {
        this.properties = properties;
    }

    public void setReplyCount(long replyCount) {
        this.replyCount = replyCount;
    }

    public void setSetTop(boolean setTop) {
        this.setTop = setTop;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSystemDeleted(boolean systemDeleted) {
        this.systemDeleted = systemDeleted;
    }

    public void setUserDeleted(boolean userDeleted) {
        this.userDeleted = userDeleted;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the order that the Parcel constructor reads back, so the two lists must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as a single byte, 1 or 0, and the constructor reads it back with
        // != 0.
        dest.writeByte((byte) (this.systemDeleted ? 1 : 0));
        dest.writeLong(this.replyCount);
        dest.writeString(this.commonObjectId);
        dest.writeByte((byte) (this.setTop ? 1 : 0));
        dest.writeString(this.commonObjectMemo);
        // The flags are passed on to the nested Parcelable, and a null properties value is written
        // so that it reads back as null.
        dest.writeParcelable(this.properties, flags);
        dest.writeString(this.commonObjectCert);
        dest.writeString(this.filterHtmlContent);
        dest.writeLong(this.floor);
        dest.writeString(this.commonObjectLogoUrl);
        dest.writeString(this.commentId);
        dest.writeLong(this.num);
        dest.writeByte((byte) (this.userDeleted ? 1 : 0));
        dest.writeString(this.gmtSetTop);
        dest.writeString(this.summary);
        dest.writeString(this.commonObjectName);
        dest.writeString(this.content);
        dest.writeByte((byte) (this.liked ? 1 : 0));
        dest.writeString(this.gmtCreate);
        dest.writeLong(this.likeCount);
        dest.writeParcelable(this.commonObjectType, flags);
        dest.writeByte((byte) (this.existMyBlacklist ? 1 : 0));
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<CommentSimpleBean> CREATOR = new Parcelable.Creator<CommentSimpleBean>() {
        @Override
        public CommentSimpleBean createFromParcel(Parcel source) {
            return new CommentSimpleBean(source);
        }

        @Override
        public CommentSimpleBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcel needs when it builds
            // typed arrays.
            return new CommentSimpleBean[size];
        }
    };
}
