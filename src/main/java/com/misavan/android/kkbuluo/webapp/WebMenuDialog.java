/*
 * A bottom-anchored dialog shows the web menu layout over a half-dimmed background, with a cancel
 * button that dismisses it.
 */
package com.misavan.android.kkbuluo.webapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class WebMenuDialog extends Dialog {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_web_menu);
        // onCreate requires a window: a null window ends in a NullPointerException before the
        // cancel button is wired.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Replaces the window's flags with this single value rather than adding to them, and
            // sets the dim level to half.
            attributes.flags = 2;
            attributes.dimAmount = 0.5f;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(attributes);
            window.setLayout(-1, -2);
            ((Button) findViewById(ViewIds.cancelBtn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    dismiss();
                }
            });
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public WebMenuDialog(Context context) {
        super(context, R.style.dialogFullscreen);
    }
}
