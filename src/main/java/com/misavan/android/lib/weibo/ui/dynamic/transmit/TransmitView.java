package com.misavan.android.lib.weibo.ui.dynamic.transmit;

import com.android.library.base.view.BaseView;

/**
 * View contract for the transmit screen; declares nothing beyond BaseView.
 */
public interface TransmitView extends BaseView {
}
