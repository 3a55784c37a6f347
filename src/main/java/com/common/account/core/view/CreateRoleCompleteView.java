package com.common.account.core.view;

import com.android.library.ui.BaseView;

public interface CreateRoleCompleteView extends BaseView {
    void onInfoSaved();
}
