/*
 * All the hooks are empty here, and subclasses override the ones they need. setListener stores one
 * object in both listener and callback, and the progress and toast helpers go through the view's
 * context.
 */
package com.android.library.View.CustomView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.library.View.IBaseView;
import com.android.library.toast.ToastUtils;

/**
 * A composite view with a presenter P and a listener L. The constructor runs the hooks in order:
 * initLayout (inflate into this, set rootView), initView, initPresenter, initListener, initData,
 * loadData.
 */
public abstract class CommonBaseView<P, L> extends FrameLayout {

    protected P presenter;
    protected View rootView;
    protected L listener;
    protected L callback;

    public CommonBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The hooks run inside the superclass constructor, before a subclass's own field initializers.
     * A field given a value in a subclass declaration is therefore still null or zero in every
     * hook.
     */
    public CommonBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(attrs);
        initView();
        initPresenter();
        initListener();
        initData();
        loadData();
    }

    protected void initLayout(AttributeSet attrs) {
    }

    protected void initView() {
    }

    protected void initPresenter() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Last hook: loads what the view shows from the server. */
    protected void loadData() {
    }

    public void setListener(L listener) {
        this.listener = listener;
        this.callback = listener;
    }

    /** Progress goes through the page that hosts this view. */
    public void showProgressDialog(String message) {
        // Works only when the context itself is an IBaseView, such as a BaseActivity; with any
        // other context, wrapped ones included, nothing happens.
        if (getContext() instanceof IBaseView) {
            ((IBaseView) getContext()).showProgressDialog(message);
        }
    }

    public void hideProgressDialog() {
        if (getContext() instanceof IBaseView) {
            ((IBaseView) getContext()).hideProgressDialog();
        }
    }

    public void showToast(String message) {
        ToastUtils.showToast(getContext(), message);
    }
}
