/*
 * A SwitchCompat with only the layout constructor, so it is made by inflation and keeps all of
 * SwitchCompat's behaviour.
 */
package com.misavan.android.lib.kk_common_sdk.widget.switchbutton;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * The on/off switch of the settings rows.
 */
public class SwitchButton extends SwitchCompat {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
