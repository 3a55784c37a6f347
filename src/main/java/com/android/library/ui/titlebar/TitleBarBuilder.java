/*
 * Collects title bar settings in mutable fields and applies them to a TitleBarCallback in a single
 * applyTo call. Nothing reaches the bar before applyTo, and the many alias setters write the same
 * fields. A zero color or icon means unset.
 */
package com.android.library.ui.titlebar;

import android.app.Activity;
import android.view.View;

/**
 * Collects a page's title bar options and applies them to its TitleBarCallback.
 */
public class TitleBarBuilder {

    private final String title;
    private boolean backVisible;
    private int backIcon;
    /**
     * The title, right text and default style are on unless turned off; the back button and
     * divider line start off.
     */
    private boolean titleVisible = true;
    private boolean showLine;
    private int titleColor;
    private String rightText;
    private int rightTextColor;
    private boolean rightTextVisible = true;
    private int rightIcon;
    private View.OnClickListener rightListener;
    private View.OnClickListener backListener;
    private boolean useDefaultStyle = true;
    private boolean hidden;
    private Activity activity;

    public TitleBarBuilder(String title) {
        this.title = title;
    }

    public void setBackVisible(boolean visible) {
        backVisible = visible;
    }

    /**
     * setShowBack, setBack, setShowTitle, setShowLine, setShowDivider, setExtraRightImage and
     * setExtraRightListener only forward to the matching setter.
     */
    public void setShowBack(boolean visible) {
        setBackVisible(visible);
    }

    /**
     * Sets visibility and icon together, so calling it with false still stores the icon.
     */
    public void setBackIcon(boolean visible, int iconRes) {
        backVisible = visible;
        backIcon = iconRes;
    }

    public void setBack(boolean visible, int iconRes) {
        setBackIcon(visible, iconRes);
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
    }

    public void setShowTitle(boolean visible) {
        setTitleVisible(visible);
    }

    public void setTitleLineVisible(boolean visible) {
        showLine = visible;
    }

    public void setShowLine(boolean visible) {
        setTitleLineVisible(visible);
    }

    public void setShowDivider(boolean visible) {
        setTitleLineVisible(visible);
    }

    public void setTitleColor(int colorRes) {
        titleColor = colorRes;
    }

    public void setRightText(String text) {
        rightText = text;
    }

    public void setRightTextColor(int colorRes) {
        rightTextColor = colorRes;
    }

    public void setRightTextVisible(boolean visible) {
        rightTextVisible = visible;
    }

    public void setRightIcon(int iconRes) {
        rightIcon = iconRes;
    }

    public void setExtraRightImage(int iconRes) {
        setRightIcon(iconRes);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        rightListener = listener;
    }

    public void setExtraRightListener(View.OnClickListener listener) {
        setRightClickListener(listener);
    }

    /**
     * One listener for the back and the right button; it tells them apart by view id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // Replaces both listeners, so call order matters. setRightClickListener(a) then
        // setOnClickListener(b) leaves b on both buttons; the reverse order leaves b on back and a
        // on the right.
        backListener = listener;
        rightListener = listener;
    }

    public void setUseDefaultStyle(boolean useDefaultStyle) {
        this.useDefaultStyle = useDefaultStyle;
    }

    /**
     * A hidden bar is left to the page's own title layout.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing for a hidden bar or a null callback. Otherwise it applies the default style,
     * then the title color, then setup, then the right text color.
     */
    public void applyTo(TitleBarCallback callback) {
        if (hidden || callback == null) {
            return;
        }
        if (useDefaultStyle) {
            callback.setDefaultStyle();
        }
        // Runs after the default style, so a chosen title color is applied on top of it; 0 leaves
        // the color alone.
        if (titleColor != 0) {
            callback.setTitleColor(titleColor);
        }
        // A hidden title is passed as "" and hidden right text as null. The back title and title
        // listener are always null, and the background is always 0.
        callback.setup(backVisible, backIcon, null, titleVisible ? title : "", backListener,
                rightIcon, rightTextVisible ? rightText : null, rightListener, null, 0, showLine);
        if (rightTextColor != 0) {
            callback.setExtraRightColor(rightTextColor);
        }
    }

    /**
     * attachTo and bind only forward to applyTo.
     */
    public void attachTo(TitleBarCallback callback) {
        applyTo(callback);
    }

    public void bind(TitleBarCallback callback) {
        applyTo(callback);
    }
}
