/*
 * View contract that redraws the password page for a given integer status.
 */
package com.app.auth.account.view;

import com.android.library.View.IBaseView;

public interface PasswordSetView extends IBaseView {
    void showPage(int status);
}
