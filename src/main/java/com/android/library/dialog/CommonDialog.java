/*
 * Plain themed Dialog built only through its Builder. build creates the dialog with the
 * dialog_base style, sets the layout as its content, then edits the window attributes object it
 * reads back. For dimAmount, gravity and windowAnimations, -1 means keep the theme's value, and a
 * width of 0 means fall back to the width option. setContext must be called before build.
 */
package com.android.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.android.library.R;

public class CommonDialog extends Dialog
{

    /**
     * Private, so instances come only from Builder.build.
     */
    private CommonDialog( Context context )
    {
        super(context, R.style.dialog_base);
    }


    public static class Builder
    {
        /**
         * Explicit width in pixels; 0 means unset.
         */
        private int width;
        /**
         * Fallback width such as MATCH_PARENT; 0 means WRAP_CONTENT.
         */
        private int widthOption;
        private Context context;
        private float dimAmount = -1;
        private int gravity = -1;
        private DialogInterface.OnDismissListener onDismissListener;
        private boolean canceledOnTouchOutside = true;
        private int windowAnimations = -1;

        private int layoutResId;


        public Builder setDimAmount(float dimAmount)
        {
            this.dimAmount = dimAmount;
            return this;
        }


        public Builder setLayoutResId(int layoutResId)
        {
            this.layoutResId = layoutResId;
            return this;
        }

        /**
         * 设置dialog的 context
         * @param context
         * @return
         */
        public Builder setContext(Context context)
        {
            this.context = context;
            return this;
        }


        public CommonDialog build()
        {
            CommonDialog dialog = new CommonDialog(context);

            dialog.setContentView(this.layoutResId);

            // The window's own attributes object is changed in place. For example, widthOption
            // MATCH_PARENT with width 600 gives 600, while both set to 0 gives WRAP_CONTENT.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = this.widthOption == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : this.widthOption;
            // A width of 0, the default, keeps the width option (WRAP_CONTENT if unset); any other value is used as pixels.
            params.width = this.width == 0 ? params.width : this.width;
            if(onDismissListener != null)
            {
                dialog.setOnDismissListener(onDismissListener);
            }
            if(dimAmount != -1)
            {
                params.dimAmount = dimAmount;
            }
            if(gravity != -1)
            {
                params.gravity = gravity;
            }
            if(windowAnimations != -1)
            {
                params.windowAnimations = windowAnimations;
            }

            // Outside-tap cancelling stays true, its default, unless it was changed.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            return dialog;
        }


        public Builder setGravity(int gravity)
        {
            this.gravity = gravity;
            return this;
        }


        public Builder setWidth(int width)
        {
            this.width = width;
            return this;

        }


        public Builder setWidthOption(int widthOption)
        {
            this.widthOption = widthOption;
            return this;

        }

        public Builder setWindowAnimations(int windowAnimations)
        {
            this.windowAnimations = windowAnimations;
            return this;
        }
    }


}
