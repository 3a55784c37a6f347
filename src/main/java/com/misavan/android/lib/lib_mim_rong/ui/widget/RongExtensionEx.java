/*
 * Adds one call to the chat library's input bar that shows its text-input row again.
 */
package com.misavan.android.lib.lib_mim_rong.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.misavan.android.kkbuluo.R;

import io.rong.imkit.RongExtension;

/**
 * The conversation input bar, which can bring its input row back beside a menu.
 */
public class RongExtensionEx extends RongExtension {

    public RongExtensionEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the parent of rc_edit_text visible, so the whole row returns and not just the field.
     */
    public void change2Input() {
        ((View) findViewById(R.id.rc_edit_text).getParent()).setVisibility(VISIBLE);
    }
}
