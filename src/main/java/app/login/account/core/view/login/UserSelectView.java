/*
 * A login view that is told only that sign-in succeeded.
 */
package app.login.account.core.view.login;

public interface UserSelectView extends LoginBaseView {
    void onLoginSuccess();
}
