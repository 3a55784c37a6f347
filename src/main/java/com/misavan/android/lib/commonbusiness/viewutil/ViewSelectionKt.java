package com.misavan.android.lib.commonbusiness.viewutil;

import android.view.View;

public final class ViewSelectionKt {

    /**
     * 设置view selected状态
     */
    public static final c.f.a.d.a.b_2 setSelected(c.f.a.d.a.b_2 $this$setSelected, int viewId, boolean selected) {
        View view = $this$setSelected.a(viewId);
        view.setSelected(selected);
        return $this$setSelected;
    }
}
