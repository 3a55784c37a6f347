/*
 * Models a user info result as a three-level tree. The outer object adds location, logo URL and
 * memo strings to BaseResponse and nests a UserInfoClientBean holding account flags and personal
 * strings. That object in turn nests two small holders, each with a name, message and value. Every
 * level is plain storage with getters and setters that copy nothing and check nothing.
 */
package com.misavan.android.kkbuluo.mine.bean;

import com.android.library.bean.BaseResponse;

public class UserInfoQueryBean extends BaseResponse {

    private String location;
    /**
     * Null until set; a chained call such as getUserInfoClient().getSex().getValue() throws
     * NullPointerException at whichever level is missing, so check each step.
     */
    private UserInfoClientBean userInfoClient;
    private String userLogoUrl;
    private String userMemo;

    public String getLocation() {
        return location;
    }

    public UserInfoClientBean getUserInfoClient() {
        return userInfoClient;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    public String getUserMemo() {
        return userMemo;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setUserInfoClient(UserInfoClientBean userInfoClient) {
        this.userInfoClient = userInfoClient;
    }

    public void setUserLogoUrl(String userLogoUrl) {
        this.userLogoUrl = userLogoUrl;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    /**
     * Declared static, so it can be built without an outer UserInfoQueryBean and holds no
     * reference to one.
     */
    public static class UserInfoClientBean {

        /**
         * All booleans in this class default to false when unset, so a missing flag is
         * indistinguishable from an explicit false.
         */
        private boolean accountPasswordSet;
        /**
         * Kept as a raw string; no date parsing or format check happens here, so any text set is
         * returned unchanged.
         */
        private String birthday;
        private boolean canLogin;
        private boolean cellValidate;
        /**
         * Stored as a string, which keeps leading zeros and non-digit characters exactly as given.
         */
        private String certNo;
        /**
         * An object rather than a bare int, carrying its own name, message and value; null until
         * setCertType runs.
         */
        private CertTypeBean certType;
        private boolean emailValidate;
        private String loginName;
        private boolean loginPasswordSet;
        private String nickName;
        private boolean qqValidate;
        private String realName;
        /**
         * Same shape as certType but a separate type; null until setSex runs, so check it before
         * calling getValue.
         */
        private SexBean sex;
        private String userId;

        public boolean isAccountPasswordSet() {
            return accountPasswordSet;
        }

        public String getBirthday() {
            return birthday;
        }

        public boolean isCanLogin() {
            return canLogin;
        }

        public boolean isCellValidate() {
            return cellValidate;
        }

        public String getCertNo() {
            return certNo;
        }

        public CertTypeBean getCertType() {
            return certType;
        }

        public boolean isEmailValidate() {
            return emailValidate;
        }

        public String getLoginName() {
            return loginName;
        }

        public boolean isLoginPasswordSet() {
            return loginPasswordSet;
        }

        public String getNickName() {
            return nickName;
        }

        public boolean isQqValidate() {
            return qqValidate;
        }

        public String getRealName() {
            return realName;
        }

        public SexBean getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountPasswordSet(boolean accountPasswordSet) {
            this.accountPasswordSet = accountPasswordSet;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCanLogin(boolean canLogin) {
            this.canLogin = canLogin;
        }

        public void setCellValidate(boolean cellValidate) {
            this.cellValidate = cellValidate;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public void setCertType(CertTypeBean certType) {
            this.certType = certType;
        }

        public void setEmailValidate(boolean emailValidate) {
            this.emailValidate = emailValidate;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setLoginPasswordSet(boolean loginPasswordSet) {
            this.loginPasswordSet = loginPasswordSet;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setQqValidate(boolean qqValidate) {
            this.qqValidate = qqValidate;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSex(SexBean sex) {
            this.sex = sex;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * CertTypeBean and SexBean have identical fields but are distinct types, so one cannot be
         * passed where the other is expected.
         */
        public static class CertTypeBean {

            private String message;
            private String name;
            /**
             * Defaults to 0 when unset, which cannot be told apart from an explicit 0.
             */
            private int value;

            public String getMessage() {
                return message;
            }

            public String getName() {
                return name;
            }

            public int getValue() {
                return value;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        public static class SexBean {

            private String message;
            private String name;
            /**
             * Like CertTypeBean.value, this reads 0 when never set.
             */
            private int value;

            public String getMessage() {
                return message;
            }

            public String getName() {
                return name;
            }

            public int getValue() {
                return value;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
