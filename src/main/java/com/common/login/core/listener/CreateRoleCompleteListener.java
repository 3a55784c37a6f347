/*
 * Single callback fired when role creation has finished.
 */
package com.common.login.core.listener;

public interface CreateRoleCompleteListener {
    void onComplete();
}
