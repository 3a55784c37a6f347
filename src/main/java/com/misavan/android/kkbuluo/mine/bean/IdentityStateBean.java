/*
 * Carries an identity flag and a cell string on top of the BaseResponse fields, through plain
 * accessors that store and return values unchecked.
 */
package com.misavan.android.kkbuluo.mine.bean;

import com.android.library.bean.BaseResponse;

public class IdentityStateBean extends BaseResponse{

    private boolean identity;
    String cell;

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public boolean isIdentity() {
        return identity;
    }

    public void setIdentity(boolean identity) {
        this.identity = identity;
    }
}
