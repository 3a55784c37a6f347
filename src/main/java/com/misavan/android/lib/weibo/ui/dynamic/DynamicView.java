/*
 * Callbacks the detail presenter drives: show the loaded detail, report deletion, refresh counts,
 * and supply the object id and transmit mode.
 */
package com.misavan.android.lib.weibo.ui.dynamic;

import com.android.library.View.IBaseView;
import com.misavan.android.lib.weibo.bean.detail.DynamicDetailBean;

public interface DynamicView extends IBaseView {
    void showDetail(DynamicDetailBean data);

    String getObjectId2();

    void onSubjectDeleted();

    boolean isTransmit();

    void onCountChanged();
}
