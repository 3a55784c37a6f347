/*
 * Adds resetSession to login presenters. It signals a login event, then tells every registered
 * SessionListener that the session resumed.
 */
package app.login.presenter;

import app.session.LoginObserver;
import app.session.SessionManager;
import app.login.account.core.view.login.LoginBaseView;

public abstract class SessionPresenter<V extends LoginBaseView> extends BasePresenter<V> {
    public SessionPresenter(V view) {
        super(view);
    }

    protected void resetSession() {
        SessionManager.getInstance().notifyLoginEvent(new LoginObserver() {
        });
        SessionManager.getInstance().resumeSession();
    }

}
