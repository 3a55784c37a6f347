/*
 * A text button that switches between an unfollowed look (white text, add-focus background, focus
 * label) and a followed look, driven by setSelected. Every constructor ends in initView, which
 * applies the unfollowed look.
 */
package com.misavan.android.lib.weibo.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import app.R;
import app.drawable.DrawableIds;
import app.drawable.StringResources;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FocusButton extends AppCompatTextView {
    
    public FocusButton(@NotNull Context context) {
        this(context, null);
    }

    public FocusButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Repeats the false branch of setSelected, so any change to the unfollowed look must be made
     * in both places.
     */
    public final void initView() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        setTextSize(12f);
        setGravity(Gravity.CENTER);
        setBackgroundResource(DrawableIds.btn_add_focus_bg);

        setText(StringResources.focus);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextG2));
            setBackgroundResource(DrawableIds.btn_is_focus_bg);
            setText(StringResources.is_focus);
        } else {
            setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            setBackgroundResource(DrawableIds.btn_add_focus_bg);
            setText(StringResources.focus);
        }
        // The base call comes after the restyle, so the selected flag is updated with the new
        // background already in place.
        super.setSelected(selected);
    }
}
