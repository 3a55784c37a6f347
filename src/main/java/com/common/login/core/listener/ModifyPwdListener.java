/*
 * Host callbacks of the change-password form: cancel, or go to the forgotten-password step.
 */
package com.common.login.core.listener;

public interface ModifyPwdListener {
    void onCancel();

    void onForgetPwd();
}
