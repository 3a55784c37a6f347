/*
 * Method-less marker; SessionManager implements it and hands itself to onLogoutEvent.
 */
package app.session;

public interface LogoutObserver {
}
