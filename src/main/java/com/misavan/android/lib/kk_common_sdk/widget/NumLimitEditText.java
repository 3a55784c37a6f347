/*
 * An EditText with only the layout constructor, so it is made by inflation and gets any length
 * limit from its attributes.
 */
package com.misavan.android.lib.kk_common_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field whose length the layout limits (android:maxLength).
 */
public class NumLimitEditText extends EditText {
    public NumLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
