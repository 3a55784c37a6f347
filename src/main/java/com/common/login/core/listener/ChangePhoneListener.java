/*
 * Receives the newly bound phone number once a phone change succeeds.
 */
package com.common.login.core.listener;

public interface ChangePhoneListener {
    void onBindSuccess(String cell);
}
