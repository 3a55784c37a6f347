/*
 * One reply record as mapped from a response: reply id, the replier's display data, the content,
 * the creation time and two deletion flags. It holds no logic. CommentReplyListBean.operateData is
 * the only code here that rewrites a value after mapping: it replaces gmtCreate with a display
 * string.
 */
package com.misavan.android.lib.weibo.bean.comment;

import com.android.library.bean.NormalObjectBean;

//回复内容bean
public class CommentReplySimpleBean {

    private String commentReplyId;
    private String commonObjectLogoUrl;
    private String commonObjectName;
    private NormalObjectBean commonObjectType;
    private String content;
    /**
     * Starts as the server value. After CommentReplyListBean.operateData it holds the relative
     * display string instead, and callers get whichever form was last set.
     */
    private String gmtCreate;
    private String replyUserId;
    /**
     * Two independent flags that both default to false when the response omits them. Nothing here
     * combines them into one deleted state, so a caller must check each.
     */
    private boolean systemDeleted;
    private boolean userDeleted;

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
