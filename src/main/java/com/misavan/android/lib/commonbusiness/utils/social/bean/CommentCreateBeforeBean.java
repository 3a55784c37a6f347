/*
 * Holds two length values returned before a comment is created, one for comment content and one
 * for reply content, on top of BaseResponse.
 */
package com.misavan.android.lib.commonbusiness.utils.social.bean;

import com.android.library.bean.BaseResponse;

/**
 * 创建评论之前 获取数据
 */

public class CommentCreateBeforeBean extends BaseResponse {

    /**
     * 评论内容长度
     */
    long commentContentLength;
    /**
     * 回复内容长度
     */
    long commentReplyContentLength;

    /**
     * Returns 0 until set, since a long field starts at zero.
     */
    public long getCommentContentLength() {
        return commentContentLength;
    }

    /**
     * Also starts at 0 and is independent of the comment content length.
     */
    public long getCommentReplyContentLength() {
        return commentReplyContentLength;
    }

    public void setCommentContentLength(long commentContentLength) {
        this.commentContentLength = commentContentLength;
    }

    public void setCommentReplyContentLength(long commentReplyContentLength) {
        this.commentReplyContentLength = commentReplyContentLength;
    }
}
