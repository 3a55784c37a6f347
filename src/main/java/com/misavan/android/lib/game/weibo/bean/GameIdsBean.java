/*
 * Holds one response that carries a list of game id strings. It also holds success and jumpLogin
 * flags, a detail message, a date string, a timestamp and a PaginatorBean. It has only getters and
 * setters and checks nothing, so any field that was never set stays null, false or 0.
 */
package com.misavan.android.lib.game.weibo.bean;

import com.android.library.bean.PaginatorBean;

import java.util.List;

public class GameIdsBean {
    private String detailMessage;
    /**
     * The setter keeps the caller's list reference and getIds returns that same reference, so a
     * change made through either is seen by both.
     */
    private List<String> ids;
    private boolean jumpLogin;
    private String nowDate;
    /**
     * Stays 0 until setNowTimestamp is called.
     */
    private long nowTimestamp;
    private PaginatorBean paginator;
    private boolean success;

    public String getDetailMessage() {
        return detailMessage;
    }

    public List<String> getIds() {
        return ids;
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

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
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
