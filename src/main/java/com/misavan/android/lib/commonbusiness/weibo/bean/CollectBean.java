/*
 * Carries one collect flag on top of BaseResponse; the flag reads false until set.
 */
package com.misavan.android.lib.commonbusiness.weibo.bean;

import com.android.library.bean.BaseResponse;

public class CollectBean extends BaseResponse {

    boolean isCollect;

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}
