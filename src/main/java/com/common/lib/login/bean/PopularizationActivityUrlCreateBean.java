/*
 * Holds an activity title and a URL as package-private fields, both null until set.
 */
package com.common.lib.login.bean;

import com.android.library.bean.BaseResponse;

public class PopularizationActivityUrlCreateBean extends BaseResponse {

    String activityTitle;
    String url;

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
