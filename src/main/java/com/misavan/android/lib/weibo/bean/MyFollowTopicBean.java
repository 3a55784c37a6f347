/*
 * Holds a list of topic entries with paging, status and time fields, and can rewrite the entries'
 * creation times as relative text measured against the stored nowDate. After the fields are
 * filled, operateData is the only step with logic, and it reads nowDate, so nowDate must be set
 * before operateData runs.
 */
package com.misavan.android.lib.weibo.bean;

import com.android.library.bean.PaginatorBean;
import com.android.library.util.DateUtils;

import java.util.List;

public class MyFollowTopicBean {

    private boolean jumpLogin;
    private String detailMessage;
    private String nowDate;
    private long nowTimestamp;
    private PaginatorBean paginator;
    private boolean success;
    private List<TopicSimpleListBean> topicSimpleList;


    public String getDetailMessage() {
        return detailMessage;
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

    public List<TopicSimpleListBean> getTopicSimpleList() {
        return topicSimpleList;
    }

    public boolean isJumpLogin() {
        return jumpLogin;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Overwrites gmtCreate in place on each entry and, when present, on its topic object, using
     * DateUtils.formatRelativeDate with nowDate as the reference, so the raw values are gone
     * afterwards. A null or empty list makes it do nothing, and a null topic object skips only
     * that inner update while the entry's own time is still rewritten.
     */
    public void operateData() {
        if (topicSimpleList != null && topicSimpleList.size() > 0) {
            for (TopicSimpleListBean topicSimpleListBean : topicSimpleList) {
                if (topicSimpleListBean.getTopicObject() != null)
                    topicSimpleListBean.getTopicObject().setGmtCreate(DateUtils.formatRelativeDate(nowDate, topicSimpleListBean.getTopicObject().getGmtCreate()));
                topicSimpleListBean.setGmtCreate(DateUtils.formatRelativeDate(nowDate, topicSimpleListBean.getGmtCreate()));
            }
        }
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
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

    public void setTopicSimpleList(List<TopicSimpleListBean> topicSimpleList) {
        this.topicSimpleList = topicSimpleList;
    }

}
