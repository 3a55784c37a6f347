/*
 * Process-wide holder that routes the password form's login to whichever LoginResultListener was
 * set last.
 */
package app.account.sdk.core.presenter;

import app.login.presenter.LoginResultListener;

/**
 * Holds the presenter that the password form logs in through; the form picks it when it is built.
 */
public class LoginManager {

    /** Shows the "choose a role" box on the password form. */
    public static boolean roleCheckEnabled = false;

    private static final LoginManager INSTANCE = new LoginManager();

    /**
     * Must be set before login is called. Each set replaces the previous listener.
     */
    private LoginResultListener loginPresenter;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void setLoginPresenter(LoginResultListener loginPresenter) {
        this.loginPresenter = loginPresenter;
    }

    public void login(String mobile, String pwd, boolean roleCheck) {
        // Passes all three values on unchanged. What follows depends on the listener.
        loginPresenter.onResult(mobile, pwd, roleCheck);
    }
}
