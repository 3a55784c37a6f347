/*
 * Plain holder for a list of MyFollowObjectsBean entries together with a PaginatorBean, a nowDate
 * string, a nowTimestamp and success and jumpLogin flags. Each nested entry carries a
 * CommonObjectTypeBean with a name and a message. No getter computes anything; each returns what
 * its setter last stored, and nothing here checks or links the fields to each other.
 */
package com.misavan.android.kkbuluo.chat.ui.recommend.bean;

import com.android.library.bean.PaginatorBean;

import java.util.List;

public class StarDateBean {

    /**
     * A primitive long reads 0 when never set, unlike nowDate, which reads null, so callers cannot
     * tell an unset timestamp from a zero one.
     */
    private long nowTimestamp;
    /**
     * Primitive booleans default to false, so an unset success flag reads the same as an explicit
     * false.
     */
    private boolean success;
    private boolean jumpLogin;
    private String nowDate;
    /**
     * Stored by reference; getMyFollowObjects may return null if nothing set it, so callers
     * iterating it should check first.
     */
    private List<MyFollowObjectsBean> myFollowObjects;
    private PaginatorBean paginator;
    public List<MyFollowObjectsBean> getMyFollowObjects() {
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

    public void setMyFollowObjects(List<MyFollowObjectsBean> myFollowObjects) {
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

    /**
     * Declared static, so instances can be created and filled without an enclosing StarDateBean,
     * as a list element must be.
     */
    public static class MyFollowObjectsBean {

        private String commonObjectCert;
        private String commonObjectLogoUrl;
        private String commonObjectMemo;
        private String commonObjectName;
        private String commonObjectId;
        /**
         * The only field of this entry that is not a plain string; reading its name or message
         * needs a null check on getCommonObjectType first.
         */
        private CommonObjectTypeBean commonObjectType;

        public String getCommonObjectCert() {
            return commonObjectCert;
        }

        public String getCommonObjectId() {
            return commonObjectId;
        }

        public String getCommonObjectLogoUrl() {
            return commonObjectLogoUrl;
        }

        public String getCommonObjectMemo() {
            return commonObjectMemo;
        }

        public String getCommonObjectName() {
            return commonObjectName;
        }

        public CommonObjectTypeBean getCommonObjectType() {
            return commonObjectType;
        }

        public void setCommonObjectCert(String commonObjectCert) {
            this.commonObjectCert = commonObjectCert;
        }

        public void setCommonObjectId(String commonObjectId) {
            this.commonObjectId = commonObjectId;
        }

        public void setCommonObjectLogoUrl(String commonObjectLogoUrl) {
            this.commonObjectLogoUrl = commonObjectLogoUrl;
        }

        public void setCommonObjectMemo(String commonObjectMemo) {
            this.commonObjectMemo = commonObjectMemo;
        }

        public void setCommonObjectName(String commonObjectName) {
            this.commonObjectName = commonObjectName;
        }

        public void setCommonObjectType(CommonObjectTypeBean commonObjectType) {
            this.commonObjectType = commonObjectType;
        }

        /**
         * Pairs two strings, name and message, with no link between them; both stay null until
         * their setters run.
         */
        public static class CommonObjectTypeBean {

            private String message;
            private String name;

            public String getMessage() {
                return message;
            }

            public String getName() {
                return name;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
