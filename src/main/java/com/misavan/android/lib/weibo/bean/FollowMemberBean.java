/*
 * Holds a canFollowObjects list together with a paginator, success and jumpLogin flags, and the
 * nowDate and nowTimestamp time fields. Each list item is a nested UserFollowObjectBean. All
 * members are plain fields with getters and setters and no logic, so nothing is validated or
 * defaulted: reference fields stay null and primitives stay false or 0 until a setter fills them.
 */
package com.misavan.android.lib.weibo.bean;

import com.android.library.bean.NormalObjectBean;
import com.android.library.bean.PaginatorBean;

import java.util.List;

public class FollowMemberBean {

    private boolean jumpLogin;
    /**
     * nowDate and nowTimestamp are two independent fields; nothing in this class keeps them
     * consistent with each other.
     */
    private String nowDate;
    private long nowTimestamp;
    private PaginatorBean paginator;
    private boolean success;
    /**
     * The getter returns the stored list itself, not a copy, so any change made through it is seen
     * by every holder of this bean.
     */
    private List<UserFollowObjectBean> canFollowObjects;

    public List<UserFollowObjectBean> getCanFollowObjects() {
        return canFollowObjects;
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

    public void setCanFollowObjects(List<UserFollowObjectBean> canFollowObjects) {
        this.canFollowObjects = canFollowObjects;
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

    /**
     * A static nested class, so items can be created without an outer FollowMemberBean instance;
     * each item describes one entry by id, name, logo URL, memo, cert and type.
     */
    public static class UserFollowObjectBean {

        private String commonObjectCert;
        private String commonObjectId;
        private String commonObjectLogoUrl;
        private String commonObjectMemo;
        private String commonObjectName;
        private NormalObjectBean commonObjectType;
        /**
         * fans is an int count and focus is a boolean flag; they are 0 and false until set.
         */
        private int fans;
        private boolean focus;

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

        public NormalObjectBean getCommonObjectType() {
            return commonObjectType;
        }

        public int getFans() {
            return fans;
        }

        public boolean isFocus() {
            return focus;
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

        public void setCommonObjectType(NormalObjectBean commonObjectType) {
            this.commonObjectType = commonObjectType;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public void setFocus(boolean focus) {
            this.focus = focus;
        }

    }

}
