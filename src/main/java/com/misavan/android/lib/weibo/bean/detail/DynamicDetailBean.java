/*
 * Holds one dynamic-detail response: viewer flags (collected, focus, liked), the group it belongs
 * to, the subject as a TopicObjectBean, and envelope values such as success, jumpLogin and the
 * server's current date. operateData rewrites the subject's gmtCreate in place from nowDate. So
 * nowDate and subjectSimple must be set first, and the method should be called only once.
 */
package com.misavan.android.lib.weibo.bean.detail;

import com.android.library.util.DateUtils;
import com.misavan.android.lib.weibo.bean.TopicObjectBean;

public class DynamicDetailBean {

    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * directly, bypassing the setters.
     */
    boolean collected;

    boolean focus;

    GroupSimpleBean groupSimple;

    boolean jumpLogin;

    boolean liked;

    /**
     * The reference date string that operateData passes to DateUtils.formatRelativeDate; it is
     * read at call time, so it must already be set.
     */
    String nowDate;

    long nowTimestamp;

    TopicObjectBean subjectSimple;

    boolean success;

    public GroupSimpleBean getGroupSimple() {
        return groupSimple;
    }

    public String getNowDate() {
        return nowDate;
    }

    public long getNowTimestamp() {
        return nowTimestamp;
    }

    public TopicObjectBean getSubjectSimple() {
        return subjectSimple;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isFocus() {
        return focus;
    }

    public boolean isJumpLogin() {
        return jumpLogin;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isSuccess() {
        return success;
    }

    // Reformats the subject's creation time against the server's current date
    public void operateData(){
        // Skips formatting when the response has no subject, so the call does nothing on a partial
        // response.
        if(subjectSimple != null){
            // Replaces the subject's stored timestamp, so a repeated call would pass the already
            // formatted string back in as input.
            subjectSimple.setGmtCreate(DateUtils.formatRelativeDate(nowDate,subjectSimple.getGmtCreate()));
        }
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setGroupSimple(GroupSimpleBean groupSimple) {
        this.groupSimple = groupSimple;
    }

    public void setJumpLogin(boolean jumpLogin) {
        this.jumpLogin = jumpLogin;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public void setNowTimestamp(long nowTimestamp) {
        this.nowTimestamp = nowTimestamp;
    }

    public void setSubjectSimple(TopicObjectBean subjectSimple) {
        this.subjectSimple = subjectSimple;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
