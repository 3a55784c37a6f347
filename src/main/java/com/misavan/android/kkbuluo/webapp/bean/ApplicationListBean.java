/*
 * Response bean that carries a list of ApplicationBean entries behind a single getter.
 */
package com.misavan.android.kkbuluo.webapp.bean;

import com.android.library.bean.BaseResponse;

import java.util.List;

/**
 * 描述:应用列表
 */
public class ApplicationListBean extends BaseResponse {

    /**
     * No initializer and no setter appear here, so the list is null unless something else assigns
     * it.
     */
    private List<ApplicationBean> applicationList;

    public List<ApplicationBean> getApplicationList() {
        return applicationList;
    }
}
