/*
 * Told either that a role was created or that the user cancelled.
 */
package com.common.login.core.listener;

public interface CreateRoleListener {
    void onRoleCreated();

    void onCancel();
}
