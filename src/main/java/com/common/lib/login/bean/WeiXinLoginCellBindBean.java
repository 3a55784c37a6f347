/*
 * Extends QuickRegisterBean with a cell number, a confirm flag, and the randomString and
 * verifyCellSign pair also found in VerifyPhoneBean.
 */
package com.common.lib.login.bean;

public class WeiXinLoginCellBindBean extends QuickRegisterBean {
    /**
     * All four fields are package-private. cellBindConfirm reads false and the strings null when
     * never set.
     */
    boolean cellBindConfirm;
    String cell;
    String randomString;
    String verifyCellSign;

    public String getCell() {
        return cell;
    }

    public String getRandomString() {
        return randomString;
    }

    public String getVerifyCellSign() {
        return verifyCellSign;
    }

    public boolean isCellBindConfirm() {
        return cellBindConfirm;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public void setCellBindConfirm(boolean cellBindConfirm) {
        this.cellBindConfirm = cellBindConfirm;
    }

    public void setRandomString(String randomString) {
        this.randomString = randomString;
    }

    public void setVerifyCellSign(String verifyCellSign) {
        this.verifyCellSign = verifyCellSign;
    }
}
