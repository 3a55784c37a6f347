/*
 * Moves password recovery on with the phone, its verify signature and a random string.
 */
package com.common.login.core.listener;

public interface FindPwdPhoneListener {
    void onNext(String cell, String verifyCellSign, String randomString);
}
