/*
 * onCreate builds the title bar, the request helper and the progress handler, and onDestroy
 * releases them. A failed request reaches onFailed, which passes the error body to
 * operateErrorResponseMessage. There the global ErrorHandler may take the error by name; otherwise
 * its message is toasted. The other request callbacks and onClick are empty hooks for subclasses.
 */
package com.android.library.View.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.library.View.Activity.handler.ErrorHandler;
import com.android.library.View.IBaseView;
import com.android.library.dialog.ProgressDialogHandler;
import com.android.library.dialog.ProgressHandler;
import com.android.library.net.callback.BaseRequest;
import com.android.library.net.http.HttpCallback;
import com.android.library.toast.ToastUtils;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.ui.titlebar.TitleBarCallback;
import com.android.library.util.StatusBarUtils;
import com.misavan.android.kkbuluo.chat.ui.userIndex.ActivityTitleBar;

import org.json.JSONObject;

/**
 * Common activity: title bar, progress dialog, toasts, a request sender that reports to this page,
 * and server error messages for failed requests.
 */
public class BaseActivity extends AppCompatActivity implements IBaseView, HttpCallback<Object>, View.OnClickListener {

    protected TitleBarCallback iTitleBar;
    protected Context mContext;
    protected WrapperHttpHelper mHttpHelper;
    private ProgressHandler progressHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        iTitleBar = new ActivityTitleBar(this);
        mHttpHelper = new WrapperHttpHelper(this);
        progressHandler = new ProgressDialogHandler(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the helper and hides the dialog while the page still exists, before
        // super.onDestroy.
        mHttpHelper.release();
        progressHandler.hideProgressDialog();
        iTitleBar.clearActivity();
        super.onDestroy();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showProgressDialog(String message) {
        progressHandler.showProgressDialog(message);
    }

    @Override
    public void hideProgressDialog() {
        progressHandler.hideProgressDialog();
    }

    @Override
    public void onStartRequest() {
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) throws Exception {
    }

    @Override
    public void onFailed(BaseRequest request, JSONObject error, boolean localError) throws Exception {
        operateErrorResponseMessage(error);
    }

    @Override
    public void onFinishRequest(boolean success) {
    }

    /**
     * Passes a server error ({name, message}) to the global handler, else toasts its message.
     */
    public void operateErrorResponseMessage(JSONObject error) {
        // A null body means there is nothing to report, so no toast appears.
        if (error == null) {
            return;
        }
        // optString gives an empty string for a missing key, so a body without a message shows
        // nothing below.
        String name = error.optString("name");
        String message = error.optString("message");
        ErrorHandler handler = AppActivityManager.getInstance().getGlobalHandler();
        // The global handler sees the error first; returning true stops the default toast.
        if (handler != null && handler.handleError(this, name, message)) {
            return;
        }
        if (!message.isEmpty()) {
            showToast(message);
        }
    }

    /**
     * Draws the page under a transparent status bar, padding the header below it.
     */
    protected void compat(View header) {
        // A transparent status bar lets the content show beneath it.
        compat(header, Color.TRANSPARENT);
    }

    protected void compat(View header, int statusBarColor) {
        // Colors the status bar, then pads the header so its content sits below the bar.
        StatusBarUtils.setStatusBarColor(this, statusBarColor);
        StatusBarUtils.applyStatusBarPadding(header);
    }

    /** Pages that listen to their own views override this. */
    @Override
    public void onClick(View v) {
    }
}
