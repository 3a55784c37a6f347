/*
 * Gives every fragment a WrapperHttpHelper for its whole life. The helper is created in onCreate
 * with the fragment as listener and released in onDestroy, so answers arriving later are dropped.
 * mContext and mActivity come from onAttach. Subclasses override the empty HttpCallback hooks to
 * use results.
 */
package com.android.library.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.View.IBaseView;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpCallback;
import com.android.library.toast.ToastUtils;
import com.android.library.tools.http.WrapperHttpHelper;

import org.json.JSONObject;

/**
 * Common fragment: inflates getLayoutId(), then runs initView() and initData() once its activity
 * exists. Toasts and the progress dialog go through the hosting BaseActivity; mHttpHelper sends
 * requests that report to this fragment.
 */
public abstract class LibraryBaseFragment extends Fragment implements IBaseView, HttpCallback<Object> {

    /**
     * Set in onAttach or through setMContext; toasts use it.
     */
    protected Context mContext;
    /**
     * Null unless the hosting activity is a BaseActivity; the dialog and error methods then do
     * nothing.
     */
    protected BaseActivity mActivity;
    /**
     * Null before onCreate; requests need the fragment created.
     */
    protected WrapperHttpHelper mHttpHelper;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    public WrapperHttpHelper getMHttpHelper() {
        return mHttpHelper;
    }

    public Context getMContext() {
        return mContext;
    }

    public void setMContext(Context context) {
        mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this makes the fragment the listener. Since it implements HttpCallback, it also
        // gets onStartRequest and onFinishRequest.
        mHttpHelper = new WrapperHttpHelper(this);
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy, so calls still in flight report nothing to the
        // destroyed fragment.
        mHttpHelper.release();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before initData, so data loading can rely on views set up in initView.
        initView();
        initData();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void showProgressDialog(String message) {
        if (mActivity != null) {
            mActivity.showProgressDialog(message);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mActivity != null) {
            mActivity.hideProgressDialog();
        }
    }

    @Override
    public void onStartRequest() {
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) throws Exception {
    }

    @Override
    public void onFailed(BaseRequest request, JSONObject error, boolean localError) throws Exception {
        // By default a failure is handed to the hosting activity's error handling; with no
        // BaseActivity host it is ignored.
        if (mActivity != null) {
            mActivity.operateErrorResponseMessage(error);
        }
    }

    @Override
    public void onFinishRequest(boolean success) {
    }
}
