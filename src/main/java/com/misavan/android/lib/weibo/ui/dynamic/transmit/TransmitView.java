package com.misavan.android.lib.weibo.ui.dynamic.transmit;

import com.android.library.View.IBaseView;

/**
 * View contract for the transmit screen; declares nothing beyond IBaseView.
 */
public interface TransmitView extends IBaseView {
}
