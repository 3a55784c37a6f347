/*
 * Static helpers that build the shared dialog_layout message and confirmation dialogs on
 * CallbackBottomSheetDialog. Each helper makes a binder closure that captures the texts and
 * listeners and fills okBtn, cancelBtn, messageTv and titleTv when the dialog is created. Every
 * dialog uses dim 0.3 with back-key and outside-tap cancelling turned off, so only the buttons
 * close it. Button clicks go through DialogClickListener, which dismisses first and then calls the
 * caller's listener. Most helpers show the dialog and return it; createConfirmDialog returns it
 * unshown.
 */
package com.android.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import com.android.library.R;

public class DialogUtils
{


    /**
     * 显示二次确认的Dialog
     *
     * @param context
     * @param listener
     * @param oncancelListener
     * @param message
     */
    public static Dialog showConfirmDialog(Context context,
                                           View.OnClickListener listener, View.OnClickListener oncancelListener,
                                           String message)
    {
        // A null title and null button texts keep the layout's own text, and the ok button
        // dismisses before it calls listener.
        return showDialogDismissOnClick(context, null, null, listener, null, oncancelListener, message, true);
    }


    /**
     * 二次确认的Dialog，与showConfirmDialog相同，但不显示：调用者自己show()
     */
    public static Dialog createConfirmDialog(Context context, final View.OnClickListener listener,
                                             final View.OnClickListener oncancelListener, final String message)
    {
        // Same content as showConfirmDialog, but built directly and not shown; the binder runs
        // once the caller shows the dialog and onCreate fires.
        CallbackBottomSheetDialog dialog = CallbackBottomSheetDialog.create(context);
        dialog.setLayoutResId(R.layout.dialog_layout).setViewBinder(new DialogViewBinder()
        {
            @Override
            public void bind(DialogViewHolder holder, BottomSheetDialogBase dialog)
            {
                // Each wrapper is non-null, so both buttons always dismiss, even when the caller's
                // listener is null.
                holder.setOnClickListener2(R.id.okBtn, new DialogClickListener(dialog, listener));
                holder.setOnClickListener2(R.id.cancelBtn, new DialogClickListener(dialog, oncancelListener));
                holder.setText2(R.id.messageTv, message);
            }
        }).setDimAmount(0.3f).setCancelableEnabled(false);
        return dialog;
    }

    /**
     * 显示消息框
     *
     * @param context
     * @param listener
     * @param message
     */
    public static Dialog showMessageDialog(Context context, View.OnClickListener listener, String message)
    {
        // The null cancel listener is still wrapped, so the cancel button only dismisses.
        return showDialogDismissOnClick(context, null, null, listener, null, null, message, true);
    }

    /**
     * 显示单按钮 Dialog, 无标题
     *
     * @param context
     * @param okText
     * @param listener
     * @param message
     */
    public static Dialog showTitledDialog(Context context, CharSequence okText, View.OnClickListener listener, String message)
    {
        // A null title and a messageRes of 0 keep the layout's title and message gravity, and the
        // cancel button is hidden.
        return showOneButtonDialog(context, null, okText, listener, message, 0);
    }


    /**
     * 显示双按钮 dialog
     *
     * @param context
     * @param title
     * @param okText
     * @param confirmListener
     * @param cancelText
     * @param cancelListener
     * @param message
     */
    public static Dialog showTwoButtonDialog(Context context, CharSequence title,
                                             CharSequence okText, final View.OnClickListener confirmListener, CharSequence cancelText,
                                             View.OnClickListener cancelListener, String message)
    {
        return showDialogDismissOnClick(context, title, okText, confirmListener, cancelText, cancelListener, message, true);
    }

    /**
     * 显示双button Dialog
     *
     * @param context
     * @param title
     * @param okText
     * @param confirmListener
     * @param cancelText
     * @param cancelListener
     * @param message
     * @param messageRes      , gravity
     * @return
     */
    public static Dialog showDialogWithMessageRes(Context context, final CharSequence title,
                                                  final CharSequence okText, final View.OnClickListener confirmListener, final CharSequence cancelText,
                                                  final View.OnClickListener cancelListener, final String message, final int messageRes)
    {
        // The binder runs during the dialog's onCreate, using the final parameters it captured.
        DialogViewBinder viewBinder = new DialogViewBinder()
        {
            @Override
            public void bind(DialogViewHolder holder, BottomSheetDialogBase dialog)
            {
                holder.setOnClickListener2(R.id.okBtn, new DialogClickListener(dialog, confirmListener));
                holder.setOnClickListener2(R.id.cancelBtn, new DialogClickListener(dialog, cancelListener));
                holder.setText2(R.id.messageTv, message);

                // A null or empty text leaves the layout's default in place, while the message is
                // applied even when null.
                if(!TextUtils.isEmpty(cancelText))
                {
                    holder.setText2(R.id.cancelBtn, cancelText);
                }
                if(!TextUtils.isEmpty(okText))
                {
                    holder.setText2(R.id.okBtn, okText);
                }
                if(!TextUtils.isEmpty(title))
                {
                    holder.setText2(R.id.titleTv, title);
                }
                // messageRes is applied as a Gravity value for messageTv; 0 or less keeps the
                // layout's gravity.
                if(messageRes > 0)
                {
                    holder.setTextGravity(R.id.messageTv, messageRes);
                }


            }
        };

        CallbackBottomSheetDialog dialog = CallbackBottomSheetDialog.create(context);
        // Back-key and outside-tap cancelling are off, so only the two buttons close this dialog.
        dialog.setLayoutResId(R.layout.dialog_layout).setViewBinder(viewBinder)
                .setDimAmount(0.3f).setCancelableEnabled(false).show();
        return dialog;
    }


    /**
     * 显示双按钮Dialog
     *
     * @param context
     * @param title
     * @param okText
     * @param confirmListener
     * @param cancelText
     * @param cancelListener
     * @param message
     * @param dismissOnClick
     */
    public static Dialog showDialogDismissOnClick(Context context, final CharSequence title, final CharSequence okText, final View.OnClickListener confirmListener, final CharSequence cancelText,
                                                  final View.OnClickListener cancelListener, final String message, final boolean dismissOnClick)
    {
        DialogViewBinder viewBinder = new DialogViewBinder()
        {
            @Override
            public void bind(final DialogViewHolder holder, BottomSheetDialogBase dialog)
            {


                // dismissOnClick applies to the ok button only. When it is false the dialog stays
                // open after confirmListener runs and the caller must dismiss it, while the cancel
                // button always dismisses.
                holder.setOnClickListener2(R.id.okBtn, new DialogClickListener(dialog, confirmListener, dismissOnClick));
                holder.setOnClickListener2(R.id.cancelBtn, new DialogClickListener(dialog, cancelListener));
                holder.setText2(R.id.messageTv, message);

                if(!TextUtils.isEmpty(cancelText))
                {
                    holder.setText2(R.id.cancelBtn, cancelText);
                }
                if(!TextUtils.isEmpty(okText))
                {
                    holder.setText2(R.id.okBtn, okText);
                }
                if(!TextUtils.isEmpty(title))
                {
                    holder.setText2(R.id.titleTv, title);
                }

            }
        };

        CallbackBottomSheetDialog dialog = CallbackBottomSheetDialog.create(context);
        dialog.setLayoutResId(R.layout.dialog_layout).setViewBinder(viewBinder)
                .setDimAmount(0.3f).setCancelableEnabled(false).show();
        return dialog;
    }


    /**
     * 显示一个按钮Dialog
     *
     * @param context
     * @param title
     * @param okText
     * @param clickListener
     * @param message
     * @param messageRes
     * @return
     */
    public static Dialog showOneButtonDialog(Context context, final CharSequence title, final CharSequence okText, final View.OnClickListener clickListener,
                                             final String message, final int messageRes)
    {

        DialogViewBinder viewBinder = new DialogViewBinder()
        {
            @Override
            public void bind(DialogViewHolder holder, BottomSheetDialogBase dialog)
            {
                holder.setOnClickListener2(R.id.okBtn, new DialogClickListener(dialog, clickListener));
                // In this single-button form, GONE removes the cancel button from the layout flow.
                holder.setVisibility(R.id.cancelBtn, View.GONE);
                holder.setText2(R.id.messageTv, message);

                if(!TextUtils.isEmpty(okText))
                {
                    holder.setText2(R.id.okBtn, okText);
                }
                if(!TextUtils.isEmpty(title))
                {
                    holder.setText2(R.id.titleTv, title);
                }

                if(messageRes > 0)
                {
                    holder.setTextGravity(R.id.messageTv, messageRes);
                }


            }
        };

        CallbackBottomSheetDialog dialog = CallbackBottomSheetDialog.create(context);
        dialog.setLayoutResId(R.layout.dialog_layout).setViewBinder(viewBinder)
                .setDimAmount(0.3f).setCancelableEnabled(false).show();
        return dialog;
    }


    /**
     * Wraps a caller's listener so a click first dismisses the dialog, when dismissOnClick is set,
     * and then forwards the view; with a null listener it is a plain dismiss button.
     */
    static class DialogClickListener implements View.OnClickListener
    {
        private Dialog dialog;
        private View.OnClickListener listener;
        private boolean dismissOnClick;


        DialogClickListener(Dialog dialog, View.OnClickListener listener)
        {
            // Defaults to dismissing on click.
            this(dialog, listener, true);
        }


        DialogClickListener(Dialog dialog, View.OnClickListener listener, boolean dismissOnClick)
        {
            this.dialog = dialog;
            this.listener = listener;
            this.dismissOnClick = dismissOnClick;
        }


        @Override
        public void onClick(View v)
        {

            // Dismissal comes first, so a listener that opens another dialog does so after this
            // one is dismissed.
            if(dismissOnClick)
            {
                dialog.dismiss();
            }

            if(listener != null)
            {
                listener.onClick(v);
            }
        }
    }


}
