/*
 * Wraps one OneAuthInfo, holding a cell number, a certificate number and a real name, inside a
 * response. The outer bean only stores and returns that reference.
 */
package com.common.lib.login.bean;

import com.android.library.bean.BaseResponse;

import java.io.Serializable;

/**
  * OneAuthInfoBean
  * @className OneAuthInfoBean
  * @package com.common.lib.login.bean
 */
public class OneAuthInfoBean extends BaseResponse{
        /**
         * Package-private, so classes in the same package can read or replace it without the
         * accessors.
         */
        OneAuthInfo oneAuthInfo;

    public OneAuthInfo getOneAuthInfo() {
            return oneAuthInfo;
        }

    public void setOneAuthInfo(OneAuthInfo oneAuthInfo) {
            this.oneAuthInfo = oneAuthInfo;
        }

    /**
     * A non-static inner class: creating one needs an enclosing OneAuthInfoBean (outer.new
     * OneAuthInfo()). Each instance keeps a hidden reference to that outer bean, and Java
     * serialization follows it.
     */
    public class OneAuthInfo implements Serializable {
        String cell;
        String certNo;
        String realName;

        public String getCell() {
            return cell;
        }

        public String getCertNo() {
            return certNo;
        }

        public String getRealName() {
            return realName;
        }

        public void setCell(String cell) {
            this.cell = cell;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
