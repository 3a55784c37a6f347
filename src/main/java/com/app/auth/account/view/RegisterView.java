/*
 * View contract with one notice that registration succeeded, carrying no data.
 */
package com.app.auth.account.view;

import com.android.library.View.IBaseView;

public interface RegisterView extends IBaseView {
    void onRegisterSuccess();
}
