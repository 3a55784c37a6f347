/*
 * Response model that adds a nested rCloudInfo object, carrying an app SDK id, a user id and a
 * user token, to whatever BaseResponse holds.
 */
package com.misavan.android.lib.commonbusiness.login.bean;

import com.android.library.bean.BaseResponse;

public class RongTokenBean extends BaseResponse {

    /**
     * Stays null until it is set, so callers should check it before reading the nested fields.
     */
    private RCloudInfoBean rCloudInfo;


    public RCloudInfoBean getRCloudInfo() {
        return rCloudInfo;
    }

    public void setRCloudInfo(RCloudInfoBean rCloudInfo) {
        this.rCloudInfo = rCloudInfo;
    }

    /**
     * A plain holder: all three fields are strings, and nothing here validates them.
     */
    public static class RCloudInfoBean {

        private String appSdkId;
        private String userId;
        private String userToken;

        public String getAppSdkId() {
            return appSdkId;
        }

        public void setAppSdkId(String appSdkId) {
            this.appSdkId = appSdkId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
