/*
 * Holds one comment-detail response: the comment itself as a CommentObjectSimpleBean, a summary of
 * the object it was posted on as a CommentObjectBean, and envelope values such as the success and
 * jumpLogin flags and the server's current date. Values enter only through the setters. The one
 * method that changes data is operateData, which rewrites the comment's gmtCreate in place using
 * nowDate. Because of that rewrite, setNowDate and setComment must run first and operateData
 * should run once. Anything that reads gmtCreate, including getTag, sees the raw value before that
 * call and the formatted value after it.
 */
package com.misavan.android.lib.weibo.bean.detail;

import com.android.library.util.DateUtils;
import com.misavan.android.lib.commonbusiness.social.NumberFormatter;

import java.util.List;

public class CommentDetailBean {

    /**
     * The comment payload; it may be null, and then operateData leaves everything untouched.
     */
    private CommentObjectSimpleBean comment;

    /**
     * Data about the commented object, kept apart from the comment; operateData does not touch it,
     * so it is only stored and returned.
     */
    private CommentObjectBean commentObject;

    private boolean jumpLogin;

    /**
     * Reference date string passed to DateUtils.formatRelativeDate as its first argument;
     * operateData reads it at call time, so it must be set before that call.
     */
    private String nowDate;

    /**
     * Server time as a number, stored next to nowDate; operateData uses only the string form, so
     * changing this value does not affect formatting.
     */
    private long nowTimestamp;

    private boolean success;

    public CommentObjectSimpleBean getComment() {
        return comment;
    }

    public CommentObjectBean getCommentObject() {
        return commentObject;
    }

    public String getNowDate() {
        return nowDate;
    }

    public long getNowTimestamp() {
        return nowTimestamp;
    }

    public boolean isJumpLogin() {
        return jumpLogin;
    }

    public boolean isSuccess() {
        return success;
    }

    // Reformats the comment's creation time against the server's current date
    public void operateData(){
        // Guard so a response without a comment does not throw; the nested gmtCreate may still be
        // null and is passed on as it is.
        if(comment != null){
            // Overwrites the raw timestamp with the formatted one, so a second call would feed an
            // already formatted string back in as input.
            comment.setGmtCreate(DateUtils.formatRelativeDate(nowDate,comment.getGmtCreate()));
        }
    }

    public void setComment(CommentObjectSimpleBean comment) {
        this.comment = comment;
    }

    public void setCommentObject(CommentObjectBean commentObject) {
        this.commentObject = commentObject;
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Side data about the commented object: total reply count, its type as a string, whether
     * commenting is turned off, and the owner's user id. It has plain getters and setters only.
     */
    public static class CommentObjectBean {

        /**
         * This count is an int, while CommentObjectSimpleBean.replyCount is a long, so the two
         * counts do not share a type.
         */
        private int allReplyCount;

        private String commentObjectType;

        private boolean commentOff;

        private String objectUserId;

        public int getAllReplyCount() {
            return allReplyCount;
        }

        public String getCommentObjectType() {
            return commentObjectType;
        }

        public String getObjectUserId() {
            return objectUserId;
        }

        public boolean isCommentOff() {
            return commentOff;
        }

        public void setAllReplyCount(int allReplyCount) {
            this.allReplyCount = allReplyCount;
        }

        public void setCommentObjectType(String commentObjectType) {
            this.commentObjectType = commentObjectType;
        }

        public void setCommentOff(boolean commentOff) {
            this.commentOff = commentOff;
        }

        public void setObjectUserId(String objectUserId) {
            this.objectUserId = objectUserId;
        }
    }

    /**
     * The comment payload: author fields (id, name, logo URL, type, cert), content and summary,
     * timestamps, position flags and counters, and attached images in PropertiesBean. Besides
     * accessors it has three derived getters that build display strings from the stored fields
     * without changing them.
     */
    public static class CommentObjectSimpleBean{

        private String commentId;
        private int num;
        private String commonObjectId;
        private String commonObjectName;
        private String commonObjectLogoUrl;
        private CommonObjectTypeBean commonObjectType;
        private String commonObjectCert;
        private String content;
        /**
         * Starts as the server's raw value; the outer operateData replaces it with a formatted
         * string, and getTag uses whatever is stored at the time of the call.
         */
        private String gmtCreate;
        private String summary;
        private String gmtSetTop;
        private int floor;
        private int likeCount;
        private PropertiesBean properties;
        private boolean setTop;
        private boolean systemDeleted;
        private boolean userDeleted;
        private boolean existMyBlacklist;
        private boolean liked;
        /**
         * Declared long, so getFormatReplyCount passes a long to NumberFormatter.formatCount while
         * getFormatLikeCount passes an int.
         */
        private long replyCount;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getCommonObjectId() {
            return commonObjectId;
        }

        public void setCommonObjectId(String commonObjectId) {
            this.commonObjectId = commonObjectId;
        }

        public String getCommonObjectName() {
            return commonObjectName;
        }

        public void setCommonObjectName(String commonObjectName) {
            this.commonObjectName = commonObjectName;
        }

        public String getCommonObjectLogoUrl() {
            return commonObjectLogoUrl;
        }

        public void setCommonObjectLogoUrl(String commonObjectLogoUrl) {
            this.commonObjectLogoUrl = commonObjectLogoUrl;
        }

        public CommonObjectTypeBean getCommonObjectType() {
            return commonObjectType;
        }

        public void setCommonObjectType(CommonObjectTypeBean commonObjectType) {
            this.commonObjectType = commonObjectType;
        }

        public String getCommonObjectCert() {
            return commonObjectCert;
        }

        public void setCommonObjectCert(String commonObjectCert) {
            this.commonObjectCert = commonObjectCert;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getGmtSetTop() {
            return gmtSetTop;
        }

        public void setGmtSetTop(String gmtSetTop) {
            this.gmtSetTop = gmtSetTop;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        /**
         * Computed on each call from the current likeCount, so after setLikeCount the next call
         * reflects the new value with no cached state.
         */
        public String getFormatLikeCount(){
            return NumberFormatter.formatCount(likeCount);
        }

        public PropertiesBean getProperties() {
            return properties;
        }

        public void setProperties(PropertiesBean properties) {
            this.properties = properties;
        }

        public boolean isSetTop() {
            return setTop;
        }

        public void setSetTop(boolean setTop) {
            this.setTop = setTop;
        }

        public boolean isSystemDeleted() {
            return systemDeleted;
        }

        public void setSystemDeleted(boolean systemDeleted) {
            this.systemDeleted = systemDeleted;
        }

        public boolean isUserDeleted() {
            return userDeleted;
        }

        public void setUserDeleted(boolean userDeleted) {
            this.userDeleted = userDeleted;
        }

        public boolean isExistMyBlacklist() {
            return existMyBlacklist;
        }

        public void setExistMyBlacklist(boolean existMyBlacklist) {
            this.existMyBlacklist = existMyBlacklist;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public long getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(long replyCount) {
            this.replyCount = replyCount;
        }

        /**
         * Appends a middle dot and the cert only when commonObjectCert is non-null. For example,
         * gmtCreate "10:30" with cert "Editor" gives "10:30·Editor", and with a null cert just
         * "10:30". An empty cert still adds the dot, giving "10:30·". A null gmtCreate becomes the
         * text "null" through Java string concatenation.
         */
        public String getTag(){
            return gmtCreate + ((commonObjectCert != null) ? "·" + commonObjectCert : "");
        }

        /**
         * Like getFormatLikeCount, this is recomputed from replyCount on every call.
         */
        public String getFormatReplyCount(){
            return NumberFormatter.formatCount(replyCount);
        }

        /**
         * Type information for the comment's author, held as a pair of strings: a name and a
         * message.
         */
        public static class CommonObjectTypeBean {

            private String name;
            private String message;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        /**
         * Holds attached images at four sizes in four separate lists; nothing here checks that
         * they have equal length or matching order. Getters return the stored lists themselves, so
         * a caller that modifies a returned list modifies this bean's data. A list that was never
         * set comes back null.
         */
        public static class PropertiesBean {
            private List<SmallImageListBean> smallImageList;
            private List<MiddleImageListBean> middleImageList;
            private List<LargerImageListBean> largerImageList;
            private List<OriginalImageListBean> originalImageList;

            public List<SmallImageListBean> getSmallImageList() {
                return smallImageList;
            }

            public void setSmallImageList(List<SmallImageListBean> smallImageList) {
                this.smallImageList = smallImageList;
            }

            public List<MiddleImageListBean> getMiddleImageList() {
                return middleImageList;
            }

            public void setMiddleImageList(List<MiddleImageListBean> middleImageList) {
                this.middleImageList = middleImageList;
            }

            public List<LargerImageListBean> getLargerImageList() {
                return largerImageList;
            }

            public void setLargerImageList(List<LargerImageListBean> largerImageList) {
                this.largerImageList = largerImageList;
            }

            public List<OriginalImageListBean> getOriginalImageList() {
                return originalImageList;
            }

            public void setOriginalImageList(List<OriginalImageListBean> originalImageList) {
                this.originalImageList = originalImageList;
            }

            public static class SmallImageListBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * The only size that carries dimensions. srcHeight and srcWidth are strings, so a
             * caller that needs numbers must parse them and handle null or non-numeric text.
             */
            public static class MiddleImageListBean {

                private String srcHeight;
                private String srcWidth;
                private String url;

                public String getSrcHeight() {
                    return srcHeight;
                }

                public void setSrcHeight(String srcHeight) {
                    this.srcHeight = srcHeight;
                }

                public String getSrcWidth() {
                    return srcWidth;
                }

                public void setSrcWidth(String srcWidth) {
                    this.srcWidth = srcWidth;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            public static class LargerImageListBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            public static class OriginalImageListBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
