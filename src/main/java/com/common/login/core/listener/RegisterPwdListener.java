/*
 * Single callback that moves registration on to role creation.
 */
package com.common.login.core.listener;

public interface RegisterPwdListener {
    void openCreateRole();
}
