package com.common.login.core.view;

import com.android.library.ui.BaseView;

public interface ProtocolView extends BaseView {
    void showProtocol(String html);
}
