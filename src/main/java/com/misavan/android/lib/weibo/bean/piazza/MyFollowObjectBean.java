/*
 * Holds a page of followed objects as CommonUserBean entries, together with a date string, a
 * numeric timestamp, the paging details and the success and jumpLogin flags. Every field is read
 * and written only through its plain accessor pair, with no checks or conversion.
 */
package com.misavan.android.lib.weibo.bean.piazza;

import com.android.library.bean.PaginatorBean;
import com.misavan.android.lib.weibo.bean.detail.CommonUserBean;

import java.util.List;

public class MyFollowObjectBean {

    private List<CommonUserBean> myFollowObjects;
    private String nowDate;
    /**
     * A primitive long, so it reads as 0 rather than null when never set.
     */
    private long  nowTimestamp;
    private PaginatorBean paginator;
    /**
     * Both flags default to false, while the list, date string and paginator default to null.
     */
    private boolean success,  jumpLogin;

    public List<CommonUserBean> getMyFollowObjects() {
        return myFollowObjects;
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

    public void setJumpLogin(boolean jumpLogin) {
        this.jumpLogin = jumpLogin;
    }

    public void setMyFollowObjects(List<CommonUserBean> myFollowObjects) {
        this.myFollowObjects = myFollowObjects;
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
