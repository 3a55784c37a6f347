/*
 * View contract that receives the loaded agreement as an HTML string.
 */
package com.common.login.core.view;

import com.android.library.View.IBaseView;

public interface ProtocolView extends IBaseView {
    void showProtocol(String html);
}
