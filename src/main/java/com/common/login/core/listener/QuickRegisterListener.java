/*
 * Key-state listener that is also asked to open an agreement by its id.
 */
package com.common.login.core.listener;

import app.login.account.core.listener.key.KeyStateListener;

public interface QuickRegisterListener extends KeyStateListener {
    void openProtocol(String protocolId);
}
