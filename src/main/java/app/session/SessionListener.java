/*
 * Callbacks that SessionManager invokes when a listener is registered and when the session is
 * paused, resumed or cleared; also a ResultListener.
 */
package app.session;

import com.android.library.net.http.ResultListener;

public interface SessionListener extends ResultListener {
    void onLoginEvent(LoginObserver observer);

    void onLogoutEvent(LogoutObserver observer);

    void onSessionPaused();

    void onSessionResumed();

    void onSessionCleared();
}
