/*
 * Abstract tab cell. init inflates the layout into this frame, then calls initViews and then
 * readAttributes, in that order. init runs from the constructors, so the subclass hooks run before
 * any subclass constructor body or field initializer. MainTabLayout calls setCheck to show or
 * clear selection.
 */
package com.misavan.android.lib.commonbusiness.widget.maintab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.misavan.android.lib.commonbusiness.CommonBusinessLayoutIds;

public abstract class MainTabView extends FrameLayout {
    /**
     * Default layout. The second constructor replaces it before init, so getLayoutId sees the
     * caller's layout.
     */
    protected int layoutId = CommonBusinessLayoutIds.kk_layout_main_tab;

    public MainTabView(Context context) {
        super(context);
        init(context, null);
    }

    public MainTabView(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        init(context, null);
    }

    protected void init(Context context, AttributeSet attrs) {
        // Inflation must come first so that initViews can find the child views it looks up.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initViews();
        readAttributes(context, attrs);
    }

    protected int getLayoutId() {
        return layoutId;
    }

    abstract void setCheck(boolean z);

    protected abstract void initViews();

    protected abstract void readAttributes(Context context, AttributeSet attributeSet);
}
