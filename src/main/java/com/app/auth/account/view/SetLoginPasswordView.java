/*
 * View contract with one notice that setting the login password succeeded.
 */
package com.app.auth.account.view;

import com.android.library.View.IBaseView;

public interface SetLoginPasswordView extends IBaseView {
    void onSetPwdSuccess();
}
