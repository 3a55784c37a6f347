/*
 * Receives either a typed result or an error code with a message.
 */
package app.session.callback;

public abstract class ResultCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(int errorCode, String message);
}
