/*
 * Extends the multiple-role login response with a next-allowed-try time and a remaining password
 * try count.
 */
package com.common.lib.login.bean;

public class MultipleRoleLoginBean extends BaseMultipleRoleLoginBean {
    /**
     * Kept as a raw string, and nothing here parses it.
     */
    private String gmtNextAllowTry;
    /**
     * An int, so it reads 0 when never set, never null.
     */
    private int remainPasswordTryCount;

    public String getGmtNextAllowTry() {
        return gmtNextAllowTry;
    }

    public int getRemainPasswordTryCount() {
        return remainPasswordTryCount;
    }

    public void setGmtNextAllowTry(String gmtNextAllowTry) {
        this.gmtNextAllowTry = gmtNextAllowTry;
    }

    public void setRemainPasswordTryCount(int remainPasswordTryCount) {
        this.remainPasswordTryCount = remainPasswordTryCount;
    }
}
