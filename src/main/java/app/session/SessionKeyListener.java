/*
 * Key-state listener that can also be given an auth secret and key.
 */
package app.session;

import app.login.account.core.listener.key.KeyStateListener;

public interface SessionKeyListener extends KeyStateListener {
    void setAuthSecret(String secret);

    void setAuthKey(String key);
}
