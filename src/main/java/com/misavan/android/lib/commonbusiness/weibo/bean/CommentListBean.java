/*
 * Models one page of comments for a commented object: the top-level comments, the object's
 * settings, replies grouped in a map, paging data and the server's current date. The nested
 * CommentObjectSimpleBean holds the object's reply count, type and comment switch. The nested
 * CommentReplyBean holds each reply's author, content and deletion flags. After the fields are
 * filled, operateData should run once to turn each comment's creation time into a relative date
 * measured from nowDate.
 */
package com.misavan.android.lib.commonbusiness.weibo.bean;

import com.android.library.bean.NormalObjectBean;
import com.android.library.bean.PaginatorBean;
import com.android.library.util.DateUtils;

import java.util.List;
import java.util.Map;

/**
 * 评论信息
 */

public class CommentListBean {

    /**
     * Top-level comments; operateData reads nowDate and rewrites the gmtCreate of each element in
     * place.
     */
    private List<CommentSimpleBean> commentList;
    private CommentObjectSimpleBean commentObject;
    /**
     * Replies grouped under string keys; operateData leaves the gmtCreate of these replies
     * unchanged.
     */
    private Map<String, List<CommentReplyBean>> commentReplyMap;
    private boolean jumpLogin;
    /**
     * Reference date that operateData passes to DateUtils.formatRelativeDate along with each
     * comment's creation time.
     */
    private String nowDate;
    private long nowTimestamp;
    private PaginatorBean paginator;
    private boolean success;

    public List<CommentSimpleBean> getCommentList() {
        return commentList;
    }

    public CommentObjectSimpleBean getCommentObject() {
        return commentObject;
    }

    public Map<String, List<CommentReplyBean>> getCommentReplyMap() {
        return commentReplyMap;
    }

    public String getNowDate() {
        return nowDate;
    }

    public long getNowTimestamp() {
        return nowTimestamp;
    }

    public PaginatorBean getPaginator() {
        return paginator;
    }

    public boolean isJumpLogin() {
        return jumpLogin;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Replaces gmtCreate on every comment, so afterwards getGmtCreate and CommentSimpleBean.getTag
     * return the relative text and the raw time is gone. A null or empty list is skipped, but a
     * null element would throw. A second call would pass already formatted text back into the
     * formatter, so the method should run only once per load.
     */
    public void operateData() {
        if (null != commentList && commentList.size() > 0) {
            for (CommentSimpleBean commentSimpleBean : commentList) {
                // nowDate is the base for every element, so all comments are measured from the
                // same server time rather than the device clock.
                commentSimpleBean.setGmtCreate(DateUtils.formatRelativeDate(nowDate, commentSimpleBean.getGmtCreate()));
            }
        }
    }

    public void setCommentList(List<CommentSimpleBean> commentList) {
        this.commentList = commentList;
    }

    public void setCommentObject(CommentObjectSimpleBean commentObject) {
        this.commentObject = commentObject;
    }

    public void setCommentReplyMap(Map<String, List<CommentReplyBean>> commentReplyMap) {
        this.commentReplyMap = commentReplyMap;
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

    public void setPaginator(PaginatorBean paginator) {
        this.paginator = paginator;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Settings of the object being commented on: its total reply count, a type string and the
     * commentOff switch, where true disables commenting.
     */
    public static class CommentObjectSimpleBean {
        /**
         * 评论对象的评论数
         */
        private int allReplyCount;
        /**
         * 评论类型
         */
        private String commentObjectType;
        /**
         * 是否关闭评论功能 ,true 为不允许评论
         */
        private boolean commentOff;

        /**
         * Returns 0 when never set, since an int field starts at zero.
         */
        public int getAllReplyCount() {
            return allReplyCount;
        }

        public String getCommentObjectType() {
            return commentObjectType;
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
    }

    /**
     * One reply inside commentReplyMap; unlike CommentSimpleBean it is not Parcelable, and
     * operateData does not reformat its gmtCreate.
     */
    public static class CommentReplyBean {
        /**
         * 是否被用户自己删除,true为删除
         */
        private boolean userDeleted;
        /**
         * 是否被系统删除
         */
        private boolean systemDeleted;
        /**
         * 回复人ID
         */
        private String replyUserId;
        /**
         * 回复评论的时间
         */
        private String gmtCreate;
        /**
         * 回复的内容
         */
        private String content;
        /**
         * 回复的ID
         */
        private String commentReplyId;
        /**
         * 被回复对象的图片
         */
        private String commonObjectLogoUrl;
        /**
         * 被回复的对象 为名称
         */
        private String commonObjectName;

        /**
         * The replied object's type is held as a NormalObjectBean rather than a plain string.
         */
        private NormalObjectBean commonObjectType;


        public String getCommentReplyId() {
            return commentReplyId;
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

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getReplyUserId() {
            return replyUserId;
        }

        /**
         * Deletion by the system and deletion by the user are separate flags, so both may need
         * checking before the content is shown.
         */
        public boolean isSystemDeleted() {
            return systemDeleted;
        }

        public boolean isUserDeleted() {
            return userDeleted;
        }

        public void setCommentReplyId(String commentReplyId) {
            this.commentReplyId = commentReplyId;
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

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setReplyUserId(String replyUserId) {
            this.replyUserId = replyUserId;
        }

        public void setSystemDeleted(boolean systemDeleted) {
            this.systemDeleted = systemDeleted;
        }

        public void setUserDeleted(boolean userDeleted) {
            this.userDeleted = userDeleted;
        }
    }
}
