/*
 * Response bean holding six string fields of further application details: applicationUrl, catagor,
 * creator, record, statement and userPrivacy. Each field has a plain getter and setter with no
 * validation or transformation.
 */
package com.misavan.android.kkbuluo.webapp.bean;

import com.android.library.bean.BaseResponse;

/**
 * 描述:应用更多资料
 */
public class ApplicationMoreInfoBean extends BaseResponse {

    /**
     * None of the six fields is initialized, so any field that has not been set reads as null.
     */
    private String applicationUrl;
    private String catagor;
    private String creator;
    private String record;
    private String statement;
    private String userPrivacy;

    public String getApplicationUrl() {
        return applicationUrl;
    }

    public String getCatagor() {
        return catagor;
    }

    public String getCreator() {
        return creator;
    }

    public String getRecord() {
        return record;
    }

    public String getStatement() {
        return statement;
    }

    public String getUserPrivacy() {
        return userPrivacy;
    }

    public void setApplicationUrl(String applicationUrl) {
        this.applicationUrl = applicationUrl;
    }

    public void setCatagor(String catagor) {
        this.catagor = catagor;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public void setUserPrivacy(String userPrivacy) {
        this.userPrivacy = userPrivacy;
    }
}
