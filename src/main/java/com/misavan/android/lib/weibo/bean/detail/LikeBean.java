/*
 * Holds one page of users as CommonUserBean entries, a PaginatorBean for paging, and the same
 * envelope values as the detail beans: success, jumpLogin, nowDate and nowTimestamp. Unlike those
 * beans it has no operateData, so nothing here formats dates.
 */
package com.misavan.android.lib.weibo.bean.detail;

import com.android.library.bean.PaginatorBean;

import java.util.List;

public class LikeBean {

    /**
     * Returned as stored, not copied, and null until setList is called.
     */
    private List<CommonUserBean> list;

    private String nowDate;

    private long nowTimestamp;

    private PaginatorBean paginator;

    private boolean jumpLogin;

    private boolean success;

    public List<CommonUserBean> getList() {
        return list;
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

    public void setList(List<CommonUserBean> list) {
        this.list = list;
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
