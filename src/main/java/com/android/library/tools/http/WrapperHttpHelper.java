/*
 * Connects one ResultListener to the shared transport held by HttpManager. Each send passes the
 * request first through the signing interceptor and then through the URL interceptor. It then
 * hands the request to the response handler under this helper's tag and routes the three transport
 * callbacks to the listener. The released flag and the tag are shared by every request this helper
 * sends. cancelAll sets the flag, so answers that arrive afterwards are dropped, and it cancels
 * the calls in the transport by tag. Every send and execute variant ends in send(BaseRequest).
 */
package com.android.library.tools.http;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpCallback;
import com.android.library.net.http.ResultListener;
import com.android.library.net.http.manager.InterceptorManager;
import com.android.library.net.interceptor.RequestInterceptor;
import com.android.library.util.net.manager.HttpManager;
import com.google.gson.Gson;
import com.misavan.android.lib.commonbusiness.network.errorhandling.ResponseHandler;

import org.json.JSONObject;

import java.util.List;

/**
 * Sends requests for one listener: signs them, lets the app fill in the URL, posts them through
 * the configured transport and reports on the main thread onStartRequest, then onSuccess with the
 * answer parsed into the request's type (the JSONObject itself when it has none) or onFailed with
 * the error object, then onFinishRequest. Each request of a list is reported on its own.
 */
public class WrapperHttpHelper {
    /**
     * One Gson is shared by all helpers; it is used only to map a success JSON to the request's
     * type.
     */
    private static final Gson gson = new Gson();
    private final ResultListener listener;
    private final String tag;
    /**
     * Set by cancelAll and cleared at the start of each send. It is checked just before the
     * listener would be called, so a dropped answer gets neither onSuccess/onFailed nor
     * onFinishRequest.
     */
    private boolean released;

    public WrapperHttpHelper(ResultListener listener) {
        this(listener, null);
    }

    public WrapperHttpHelper(ResultListener listener, String tag) {
        this.listener = listener;
        // Without a tag, the class name plus the identity hash gives each helper its own tag, so
        // cancelling one helper does not touch the calls of another.
        this.tag = tag != null ? tag : getClass().getName() + "@" + System.identityHashCode(this);
    }

    /**
     * HttpManager's response handler is dereferenced without a check, so it must be configured
     * before any send.
     */
    public void send(BaseRequest request) {
        released = false;
        RequestInterceptor sign = InterceptorManager.getInstance().getInterceptor();
        if (sign != null) {
            // Each interceptor may return a different request object, so the result is reassigned.
            // The URL interceptor receives whatever the signing step returned.
            request = sign.intercept(request);
        }
        RequestInterceptor url = HttpManager.getInstance().getRequestInterceptor();
        if (url != null) {
            request = url.intercept(request);
        }
        // Only HttpCallback listeners get the start and finish hooks; a plain ResultListener sees
        // only success or failure.
        if (listener instanceof HttpCallback) {
            ((HttpCallback) listener).onStartRequest();
        }
        // A final copy is captured by the callback, so every report names the request as it was
        // actually sent, after both interceptors.
        final BaseRequest sent = request;
        HttpManager.getInstance().getResponseHandler().request(sent,
                new com.android.library.net.http.response.HttpCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        Object result;
                        try {
                            // With no type, the listener gets the JSONObject itself. Otherwise the
                            // JSON is turned into a string and parsed by Gson. A RuntimeException
                            // from parsing goes to onError with code 0, so it is reported as a
                            // local failure.
                            result = sent.getType() == null ? json : gson.fromJson(json.toString(), sent.getType());
                        } catch (RuntimeException e) {
                            onError(0, e);
                            return;
                        }
                        if (released) {
                            return;
                        }
                        // Exceptions thrown by the listener are printed and swallowed, so
                        // finish(true) still runs and onFinishRequest is always paired with a
                        // delivered result.
                        try {
                            listener.onSuccess(sent, result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish(true);
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        // Builds the local error object: code 0 gives the name "NETWORK_ERROR",
                        // and any other code, for example 404, gives "HTTP_404". The message is
                        // the exception's message as a string.
                        JSONObject error = new JSONObject();
                        try {
                            error.put("name", code == 0 ? "NETWORK_ERROR" : "HTTP_" + code);
                            error.put("message", String.valueOf(e.getMessage()));
                        } catch (Exception ignored) {
                        }
                        failed(error, true);
                    }

                    @Override
                    public void onFailure(JSONObject json) {
                        // A server failure goes through the app's error handler when one is set,
                        // and its result replaces the JSON. Either way it is reported as
                        // non-local.
                        ResponseHandler handler = HttpManager.getInstance().getErrorHandler();
                        failed(handler == null ? json : handler.handleFailure(sent, json), false);
                    }

                    // The shared tail of both failure paths: it checks released, calls onFailed
                    // while swallowing the listener's exceptions, then calls finish(false).
                    private void failed(JSONObject error, boolean local) {
                        if (released) {
                            return;
                        }
                        try {
                            listener.onFailed(sent, error, local);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish(false);
                    }
                }, tag);
    }

    /**
     * Reached only after onSuccess or onFailed was delivered, never for a dropped answer.
     */
    private void finish(boolean success) {
        if (listener instanceof HttpCallback) {
            ((HttpCallback) listener).onFinishRequest(success);
        }
    }

    /**
     * Each request gets its own send, and therefore its own start, result and finish reports. Each
     * of those sends clears released again.
     */
    public void send(List<BaseRequest> requests) {
        for (BaseRequest request : requests) {
            send(request);
        }
    }

    /**
     * sendAll, sendRequest, both execute forms and executeRequests only forward to the two send
     * methods.
     */
    public void sendAll(List<BaseRequest> requests) {
        send(requests);
    }

    public void sendRequest(BaseRequest request) {
        send(request);
    }

    public void execute(BaseRequest request) {
        send(request);
    }

    public void execute(List<BaseRequest> requests) {
        send(requests);
    }

    public void executeRequests(List<BaseRequest> requests) {
        send(requests);
    }

    /** Drops the calls in flight; their answers are not reported. */
    public void cancelAll() {
        // The flag is set even when no response handler is configured, so later answers are still
        // dropped.
        released = true;
        if (HttpManager.getInstance().getResponseHandler() != null) {
            HttpManager.getInstance().getResponseHandler().cancel(tag);
        }
    }

    /**
     * cancel and release only forward to cancelAll; LibraryBaseFragment calls release in
     * onDestroy.
     */
    public void cancel() {
        cancelAll();
    }

    public void release() {
        cancelAll();
    }
}
