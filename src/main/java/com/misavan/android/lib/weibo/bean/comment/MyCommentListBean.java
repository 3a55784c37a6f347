/*
 * Wraps a page of the current user's comments. The shared response fields, including the date
 * returned by getNowDate, come from BaseResponse. operateData rewrites each comment's own
 * gmtCreate against that date, and leaves the gmtCreate of the nested topic untouched.
 */
package com.misavan.android.lib.weibo.bean.comment;

import com.android.library.bean.BaseResponse;
import com.android.library.util.DateUtils;

import java.util.List;

//我的-评论列表
public class MyCommentListBean extends BaseResponse {

    private List<TopicCommentSimpleBean> commentSimpleList;

    public List<TopicCommentSimpleBean> getCommentSimpleList() {
        return commentSimpleList;
    }

    public void operateData() {
        // A null or empty list is skipped. Otherwise each gmtCreate is replaced in place, so the
        // method should run once per response.
        if (commentSimpleList != null && commentSimpleList.size() > 0) {
            for (TopicCommentSimpleBean topicCommentSimpleBean : commentSimpleList) {
                topicCommentSimpleBean.setGmtCreate(DateUtils.formatRelativeDate(getNowDate(), topicCommentSimpleBean.getGmtCreate() ));
            }
        }
    }

    public void setCommentSimpleList(List<TopicCommentSimpleBean> commentSimpleList) {
        this.commentSimpleList = commentSimpleList;
    }
}
