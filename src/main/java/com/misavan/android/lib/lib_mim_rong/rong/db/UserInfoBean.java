/*
 * Holds one portrait string, which is exposed only through a getter.
 */
package com.misavan.android.lib.lib_mim_rong.rong.db;

/**
 * A user's portrait as the chat helpers keep it.
 */
public class UserInfoBean {
    private String portraitUri;

    public String getPortraitUri() {
        return portraitUri;
    }
}
