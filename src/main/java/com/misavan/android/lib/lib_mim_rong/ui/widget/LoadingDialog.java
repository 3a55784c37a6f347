/*
 * A dialog holding only a ProgressBar spinner; whoever shows it must also call dismiss.
 */
package com.misavan.android.lib.lib_mim_rong.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner in a dialog that stays up until dismissed.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Back key and touches outside do not close it.
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
