/*
 * Edit text that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when that icon is tapped. Focus changes and text changes each decide whether the
 * icon is set as the right compound drawable. The touch handler clears the text only while that
 * icon is shown.
 */
package com.common.lib.login.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.drawable.DrawableIds;

/**
 * 带有清除按钮的EditText控件
 */

public class WithClearEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public WithClearEditText(Context context) {
        super(context);
        initClearIcon();
    }

    public WithClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public WithClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        clearIcon = ContextCompat.getDrawable(getContext(), DrawableIds.icon_clear);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set here to
        // the icon's intrinsic size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Replaces all four compound drawables, so any left, top or bottom drawable set from the
        // layout is removed.
        setCompoundDrawables(null,
                null,
                focused && length() > 0 ? clearIcon : null,
                null);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setCompoundDrawables(null,
                null,
                hasFocus() && length() > 0 ? clearIcon : null,
                null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right drawable, which is present only while the icon is visible.
            if (clearIcon != null && getCompoundDrawables()[2] != null) {
                // The hit area is one icon width just inside the right padding. For example, with
                // width 600, right padding 20 and a 48-pixel icon, x from 532 to 580 counts as a
                // tap on the icon.
                if (event.getX() <= (getWidth() - getPaddingRight())
                        && event.getX() >= (getWidth() - getPaddingRight() - clearIcon.getBounds().width())) {
                    // Clearing the text fires onTextChanged, which hides the icon because the
                    // length is now 0.
                    setText("");
                }
            }
        }
        // The event still reaches the superclass, so normal cursor and focus handling runs even
        // after a clear.
        return super.onTouchEvent(event);
    }
}
