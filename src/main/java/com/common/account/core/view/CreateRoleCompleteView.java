/*
 * View contract with one notice that the completed role info was saved.
 */
package com.common.account.core.view;

import com.android.library.View.IBaseView;

public interface CreateRoleCompleteView extends IBaseView {
    void onInfoSaved();
}
