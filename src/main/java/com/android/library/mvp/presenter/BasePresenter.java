/*
 * Gives each presenter its view and a WrapperHttpHelper built with the presenter as callback, so
 * every request it sends reports back here. The default callbacks do nothing except onFailed,
 * which hides the view's progress dialog and hands the error to the hosting BaseActivity. detach
 * should be called when the view goes away; after it mView is null.
 */
package com.android.library.mvp.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.android.library.BaseApplication;
import com.android.library.View.Activity.BaseActivity;
import com.android.library.View.IBaseView;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpCallback;
import com.android.library.tools.http.WrapperHttpHelper;

import org.json.JSONObject;

/**
 * A presenter for one view: it holds the view and a request sender that reports to this
 * presenter; subclasses handle the answers in onSuccess and onFailed.
 */
public abstract class BasePresenter<V> implements IBasePresenter, HttpCallback<Object> {

    protected V mView;
    protected WrapperHttpHelper requestManager;

    public BasePresenter(V view) {
        mView = view;
        requestManager = new WrapperHttpHelper(this);
    }

    /**
     * The view's context: the view itself when it is an activity, else that of its fragment or
     * android view, else the application.
     */
    public Context getContext() {
        // After detach mView is null, no instanceof check matches, and the application context is
        // returned.
        if (mView instanceof Context) {
            return (Context) mView;
        }
        if (mView instanceof Fragment) {
            // Fragment.getContext returns null while the fragment is not attached.
            return ((Fragment) mView).getContext();
        }
        if (mView instanceof View) {
            return ((View) mView).getContext();
        }
        return BaseApplication.getContext();
    }

    @Override
    public void onStartRequest() {
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) throws Exception {
    }

    @Override
    public void onFailed(BaseRequest request, JSONObject error, boolean localError) throws Exception {
        // A refusal reaches the user the way a page's own requests do: through its error handling.
        if (mView instanceof IBaseView) {
            ((IBaseView) mView).hideProgressDialog();
        }
        // The error is shown only when the view's context is a BaseActivity; in every other case
        // it is dropped once the dialog is hidden.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).operateErrorResponseMessage(error);
        }
    }

    @Override
    public void onFinishRequest(boolean success) {
    }

    /** Stops the answers still due and lets the view go. */
    public void detach() {
        // The helper is released before the view reference is cleared.
        requestManager.release();
        mView = null;
    }
}
