/*
 * The operations TitleBarBuilder drives on a page's title bar, in the order applyTo calls them;
 * color and image arguments are resource ids.
 */
package com.android.library.ui.titlebar;

import android.view.View;

/**
 * What a page's title bar does; TitleBarBuilder drives it.
 */
public interface TitleBarCallback {

    void setDefaultStyle();

    void setTitleColor(int colorRes);

    /**
     * TitleBarBuilder always passes null for backTitle and titleListener and 0 for backgroundRes.
     */
    void setup(boolean backVisible, int backImgRes, String backTitle, String title, View.OnClickListener backListener,
               int extraRightImgRes, String extraRightTitle, View.OnClickListener extraRightListener,
               View.OnClickListener titleListener, int backgroundRes, boolean showLine);

    void clearActivity();

    void setExtraRightColor(int colorRes);
}
