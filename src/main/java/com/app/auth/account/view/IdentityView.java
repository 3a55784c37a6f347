/*
 * View contract with a single success notice that carries no data.
 */
package com.app.auth.account.view;

import com.android.library.View.IBaseView;

public interface IdentityView extends IBaseView {
    void onVerifySuccess();
}
