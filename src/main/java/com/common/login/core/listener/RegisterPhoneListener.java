/*
 * Host of the phone registration step: opens the password step, an agreement or quick
 * registration.
 */
package com.common.login.core.listener;

public interface RegisterPhoneListener {
    void openRegisterPwd(String cell, String verifyCellSign, String randomToken);

    void openProtocol(String protocolId);

    void openQuickRegister();
}
