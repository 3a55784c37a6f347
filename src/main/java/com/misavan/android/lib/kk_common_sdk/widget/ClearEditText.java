/*
 * A single-line edit text that shows a clear icon in its right compound drawable slot while it has
 * focus and holds text, and empties itself when that icon is tapped. It listens to its own focus
 * and text changes. Gaining focus shows the icon if there is text and notifies the optional
 * FocusListener, losing focus hides the icon, and edits made while focused toggle it by text
 * length. The icon comes from a right drawable set in the layout or, if none is set, from a
 * default resource. setClearDrawable swaps in another drawable for later toggles.
 */
package com.misavan.android.lib.kk_common_sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.resource.DrawableIds;

public class ClearEditText extends AppCompatEditText
        implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable clearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean focused;

    public interface FocusListener {
        void onFocusGained();
    }

    /**
     * Set either directly or through setListener; while it is null, gaining focus triggers no
     * callback.
     */
    public FocusListener listener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 设置输入框单行显示
        setSingleLine();
        // 设置删除按钮
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable =getResources().getDrawable(DrawableIds.ic_delete_selector);
        }
        // setCompoundDrawables draws a drawable only within its bounds, so they must be set here
        // before the icon is ever shown.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());

        // 默认隐藏删除图标
        setClearIconVisible(false);
        // 绑定监听
        setOnFocusChangeListener(this);
        // 绑定监听
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // While the icon is hidden the right slot is null, so the tap goes to normal handling
            // with no hit test.
            if (getCompoundDrawables()[2] == null) {
                return super.onTouchEvent(event);
            }
            // getTotalPaddingRight counts the icon and the padding, so the hit strip lies between
            // the icon's left edge and the plain right padding. For example, with width 400,
            // padding right 10 and total padding right 50, a tap at any x between 350 and 390
            // clears the text.
            boolean isInnerTouch = event.getX() > getWidth() - getTotalPaddingRight();
            if (isInnerTouch && (event.getX() < getWidth() - getPaddingRight())) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // This flag is kept so that onTextChanged, which also fires for setText while the field is
        // unfocused, shows the icon only when the field has focus.
        focused = hasFocus;
        if (hasFocus) {
            boolean isVisible = getText().length() > 0;
            setClearIconVisible(isVisible);
            if (null != listener) {
                listener.onFocusGained();
            }
        }else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing through the icon comes back here with length 0, which hides the icon again.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    public void setListener(FocusListener listener) {
        this.listener = listener;
    }

    /**
     * 设置自定义右侧删除图片
     */
    public void setClearDrawable(int resId) {
        // The new drawable shows up only at the next setClearIconVisible(true); if the old one is
        // already showing, it stays until then.
        clearDrawable = getResources().getDrawable(resId);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // The left, top and bottom drawables are read back and passed through, so only the right
        // slot changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
