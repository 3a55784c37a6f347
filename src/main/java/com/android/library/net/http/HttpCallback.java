/*
 * Adds request start and finish hooks to ResultListener; BasePresenter implements them with empty
 * bodies.
 */
package com.android.library.net.http;

/**
 * A result listener that is also told when each request starts and ends.
 */
public interface HttpCallback<T> extends ResultListener<T> {
    void onStartRequest();

    void onFinishRequest(boolean success);
}
