/*
 * Plain holder for a page of UserSimpleBean entries with a PaginatorBean, a nowDate string and a
 * jumpLogin flag; each getter returns exactly what its setter last stored, so unset fields read as
 * null or false.
 */
package com.misavan.android.kkbuluo.chat.ui.recommend.bean;

import com.android.library.bean.PaginatorBean;

import java.util.List;

public class RecommendData {

    private String nowDate;
    private boolean jumpLogin;
    /**
     * The list is kept by reference, so later changes the caller makes to it show through getList.
     */
    private List<UserSimpleBean> list;
    private PaginatorBean paginator;

    public List<UserSimpleBean> getList() {
        return list;
    }

    public String getNowDate() {
        return nowDate;
    }

    public PaginatorBean getPaginator() {
        return paginator;
    }

    public boolean isJumpLogin() {
        return jumpLogin;
    }

    public void setJumpLogin(boolean jumpLogin) {
        this.jumpLogin = jumpLogin;
    }

    public void setList(List<UserSimpleBean> list) {
        this.list = list;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public void setPaginator(PaginatorBean paginator) {
        this.paginator = paginator;
    }
}
