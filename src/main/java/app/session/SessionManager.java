/*
 * Singleton that holds the session listeners, a logged-in flag and the signing interceptor. It
 * broadcasts pause, resume and clear events to each listener in registration order. Pausing also
 * installs the signing interceptor into the global InterceptorManager. getInstance creates the
 * instance on its first call.
 */
package app.session;

import app.account.ApiRequestFactory;
import com.android.library.net.interceptor.RequestInterceptor;
import com.android.library.net.http.manager.InterceptorManager;

import java.util.ArrayList;
import java.util.List;

public class SessionManager implements LoginObserver, LogoutObserver {
    private static SessionManager instance;

    private boolean loggedIn;
    private RequestInterceptor signInterceptor = new SignatureInterceptor();
    private List<SessionListener> listeners = new ArrayList<>();

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Each listener first receives this manager as both its login and logout observer, then joins
     * the list. Duplicates are not checked, so adding a listener twice doubles its later
     * callbacks.
     */
    public SessionManager addListener(SessionListener sessionKeyListener) {
        sessionKeyListener.onLoginEvent(this);
        sessionKeyListener.onLogoutEvent(this);
        listeners.add(sessionKeyListener);
        return this;
    }

    /**
     * Replaces the interceptor used by later pauseSession calls; an interceptor that is already
     * installed is not swapped here.
     */
    public SessionManager setSignInterceptor(SignatureInterceptor interceptor) {
        this.signInterceptor = interceptor;
        return this;
    }

    public SessionManager setAppKey(String appKey) {
        // Writes a static field, so the key applies to all ApiRequestFactory instances.
        ApiRequestFactory.appKey = appKey;
        return this;
    }

    public List<SessionListener> getListeners() {
        // Returns the live list, so callers see registrations as they change and can alter them.
        return listeners;
    }

    public void notifyLoginEvent(LoginObserver observer) {
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void pauseSession() {
        if (listeners.size() > 0) {
            for (SessionListener sessionKeyListener : listeners) {
                sessionKeyListener.onSessionPaused();
            }
        }
        // Runs after the listeners are notified, on every pause, even when there are no listeners.
        InterceptorManager.getInstance().setInterceptor(signInterceptor);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void resumeSession() {
        if (listeners.size() > 0) {
            for (SessionListener sessionKeyListener : listeners) {
                sessionKeyListener.onSessionResumed();
            }
        }
    }

    public void clearSession() {
        if (listeners.size() > 0) {
            for (SessionListener sessionKeyListener : listeners) {
                sessionKeyListener.onSessionCleared();
            }
        }
    }
}
