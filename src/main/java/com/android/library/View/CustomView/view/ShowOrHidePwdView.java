/*
 * Builds its own EditText and toggle TextView in code, side by side, and keeps the shown flag in
 * step with the field's input type. Each tap on the toggle flips the flag.
 */
package com.android.library.View.CustomView.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A password field with a toggle that shows or hides the password.
 */
public class ShowOrHidePwdView extends LinearLayout {

    private final EditText editText;
    private final TextView toggle;
    private boolean shown;

    public ShowOrHidePwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        // Width 0 with weight 1 lets the field take all the space the toggle leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        toggle = new TextView(context);
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPasswordShown(!shown);
            }
        });
        // Starts hidden, masked as a password.
        setPasswordShown(false);
    }

    private void setPasswordShown(boolean show) {
        shown = show;
        // TEXT with VISIBLE_PASSWORD shows the characters; TEXT with PASSWORD masks them.
        editText.setInputType(InputType.TYPE_CLASS_TEXT
                | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Puts the cursor back at the end of the text after the input type changes.
        editText.setSelection(editText.length());
        // The toggle's label changes with the state.
        toggle.setText(show ? "隐藏" : "显示");
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * @param size in sp
     */
    public void setTextSize(float size) {
        // COMPLEX_UNIT_SP, so the size scales with the user's font setting.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
