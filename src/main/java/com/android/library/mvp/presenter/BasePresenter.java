package com.android.library.mvp.presenter;

import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.ResultListener;
import com.android.library.tools.http.WrapperHttpHelper;

import org.json.JSONObject;

/**
 * A screen's presenter: holds its view and sends its requests, whose answers come back to
 * onSuccess and onFailed. detach() stops the answers still due and lets the view go.
 */
public class BasePresenter<V> implements IBasePresenter, ResultListener<Object> {
    protected V mView;
    protected final WrapperHttpHelper requestManager = new WrapperHttpHelper(this);

    public BasePresenter(V view) {
        mView = view;
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) throws Exception {
    }

    @Override
    public void onFailed(BaseRequest request, JSONObject error, boolean localError) throws Exception {
    }

    public void detach() {
        requestManager.release();
        mView = null;
    }
}
