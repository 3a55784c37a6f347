/*
 * One page of fans: the myFans list of FansBean entries and the PaginatorBean that describes the
 * paging. Both start null, and the setters store the references they are given as they are.
 */
package com.misavan.android.lib.weibo.bean.fans;

import com.android.library.bean.PaginatorBean;

import java.util.List;

public class FansResponseEntity {
    private List<FansBean> myFans;
    private PaginatorBean paginator;

    public List<FansBean> getMyFans() {
        return myFans;
    }

    public PaginatorBean getPaginator() {
        return paginator;
    }

    public void setMyFans(List<FansBean> myFans) {
        this.myFans = myFans;
    }

    public void setPaginator(PaginatorBean paginator) {
        this.paginator = paginator;
    }
}
