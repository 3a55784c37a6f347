/*
 * Method-less marker; SessionManager implements it and hands itself to onLoginEvent.
 */
package app.session;

public interface LoginObserver {
}
