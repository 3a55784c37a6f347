/*
 * Gives session listeners empty login and logout event handlers, plus a WrapperHttpHelper built
 * with the listener itself as its result listener.
 */
package app.session;

import com.android.library.tools.http.WrapperHttpHelper;

public abstract class SessionListenerAdapter implements SessionListener {

    protected WrapperHttpHelper requestManager;

    public SessionListenerAdapter() {
        requestManager = new WrapperHttpHelper(this);
    }

    @Override
    public void onLoginEvent(LoginObserver observer) {

    }

    @Override
    public void onLogoutEvent(LogoutObserver observer) {

    }
}
