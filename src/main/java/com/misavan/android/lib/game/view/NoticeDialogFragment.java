/*
 * Shows a title and a message in a bottom-sheet dialog that has one dismiss button. newInstance
 * stores both strings in the fragment arguments under "title" and "message". onCreateDialog reads
 * them back and builds a BottomSheetDialogBase, whose bindContent fills the layout's views.
 * Because the strings are kept as arguments, the dialog can be rebuilt with the same text when the
 * fragment is recreated.
 */
package com.misavan.android.lib.game.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.game.login.LayoutRes;
import app.game.login.ViewIds;

import com.android.library.dialog.BottomSheetDialogBase;
import com.android.library.dialog.DialogViewHolder;

public class NoticeDialogFragment extends DialogFragment {
    public static NoticeDialogFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This needs the arguments set by newInstance, because getArguments() is read with no null
        // check.
        String title = getArguments().getString("title");
        String message = getArguments().getString("message");
        BottomSheetDialogBase dialog = new BottomSheetDialogBase(getContext()) {
            @Override
            public int getLayoutResId() {
                return LayoutRes.dialog_game_notice;
            }

            @Override
            public void bindContent(DialogViewHolder viewHolder, final BottomSheetDialogBase dialog) {
                TextView messageTv = (TextView) viewHolder.findView(ViewIds.messageTv);
                // ScrollingMovementMethod lets a long message scroll inside the TextView's own
                // bounds instead of being cut off.
                messageTv.setMovementMethod(ScrollingMovementMethod.getInstance());

                viewHolder.setText2(ViewIds.titleTv, title);
                viewHolder.setText2(ViewIds.messageTv, message);

                viewHolder.setOnClickListener2(ViewIds.btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog here is the one passed to bindContent, so the button closes
                        // the sheet that holds it.
                        dialog.dismiss();
                    }
                });
            }
        };
        return dialog;
    }
}
