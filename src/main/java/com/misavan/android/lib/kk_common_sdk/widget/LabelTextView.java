/*
 * A TextView for settings rows whose label setter simply sets the text; only the layout
 * constructor exists, so it is made by inflation.
 */
package com.misavan.android.lib.kk_common_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A tappable settings row showing its label.
 */
public class LabelTextView extends TextView {
    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The row's label. */
    public void setLabelTextLeft(String label) {
        setText(label);
    }
}
