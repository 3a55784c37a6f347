// Stands in for YcShareElement's ShareElementInfo (com.hw.ycshareelement, not served here).
package com.hw.ycshareelement.transition;

import android.view.View;

public class ShareElementInfo<T> {
    private final View view;
    private final T data;

    public ShareElementInfo(View view, T data) {
        this.view = view;
        this.data = data;
        if (view.getTransitionName() == null) view.setTransitionName(String.valueOf(data));
    }

    public View getView() {
        return view;
    }

    public T getData() {
        return data;
    }
}
