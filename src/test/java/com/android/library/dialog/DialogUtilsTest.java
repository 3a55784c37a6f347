/*
 * Checks that createConfirmDialog returns a dialog that is not yet shown. Once the caller shows
 * it, the dialog displays the given message, and tapping OK runs the listener and closes the
 * dialog.
 */
package com.android.library.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.android.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void confirmDialogIsShownByItsCallerAndOkRunsTheListener() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<String> clicks = new ArrayList<>();
        Dialog dialog = DialogUtils.createConfirmDialog(activity, new View.OnClickListener() {
            @Override public void onClick(View v) { clicks.add("ok"); }
        }, null, "手机账号已存在，是否绑定该微信");
        // Creating the dialog does not show it; showing is left to the caller.
        assertFalse(dialog.isShowing());

        dialog.show();
        assertEquals("手机账号已存在，是否绑定该微信", ((TextView) dialog.findViewById(R.id.messageTv)).getText().toString());
        dialog.findViewById(R.id.okBtn).performClick();

        assertEquals("[ok]", clicks.toString());
        // The OK click both runs the listener once and dismisses the dialog.
        assertTrue(!dialog.isShowing());
    }
}
