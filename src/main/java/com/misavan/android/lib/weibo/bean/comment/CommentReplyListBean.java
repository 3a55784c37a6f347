/*
 * Holds one page of reply records with paging, the success and jumpLogin flags, and the server's
 * current date. operateData runs after mapping and turns each reply's gmtCreate into a string
 * relative to nowDate, in place.
 */
package com.misavan.android.lib.weibo.bean.comment;

import com.android.library.bean.PaginatorBean;
import com.android.library.util.DateUtils;

import java.util.List;

public class CommentReplyListBean {
    /**
     * Package-private, unlike the other fields, but still set and read through the accessors
     * below.
     */
    List<CommentReplySimpleBean> commentReplyList;
    PaginatorBean paginator;
    private boolean jumpLogin;
    private boolean success;
    private String nowDate;
    private long nowTimestamp;

    public List<CommentReplySimpleBean> getCommentReplyList() {
        return commentReplyList;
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

    public void operateData() {
        // Skips a null or empty list. Each reply's gmtCreate is overwritten by
        // DateUtils.formatRelativeDate(nowDate, gmtCreate), so the method should run once, after
        // nowDate is set. nowTimestamp is not used.
        if (commentReplyList != null && commentReplyList.size() > 0) {
            for (CommentReplySimpleBean replySimpleBean : commentReplyList) {
                replySimpleBean.setGmtCreate(DateUtils.formatRelativeDate(getNowDate(), replySimpleBean.getGmtCreate()));
            }
        }
    }

    public void setCommentReplyList(List<CommentReplySimpleBean> commentReplyList) {
        this.commentReplyList = commentReplyList;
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
}
