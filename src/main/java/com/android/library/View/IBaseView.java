/*
 * Lets a presenter drive toasts and a progress dialog on its page.
 */
package com.android.library.View;

/**
 * What a presenter asks of its page.
 */
public interface IBaseView {

    void showToast(String message);

    void showProgressDialog(String message);

    void hideProgressDialog();
}
