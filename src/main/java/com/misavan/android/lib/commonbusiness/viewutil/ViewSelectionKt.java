/*
 * Sets the selected state of a holder's view by id and returns the holder, so calls can be
 * chained.
 */
package com.misavan.android.lib.commonbusiness.viewutil;

import android.view.View;

public final class ViewSelectionKt {

    /**
     * 设置view selected状态
     */
    public static final com.chad.library.adapter.base.BaseViewHolder setSelected(com.chad.library.adapter.base.BaseViewHolder $this$setSelected, int viewId, boolean selected) {
        View view = $this$setSelected.getView(viewId);
        view.setSelected(selected);
        return $this$setSelected;
    }
}
