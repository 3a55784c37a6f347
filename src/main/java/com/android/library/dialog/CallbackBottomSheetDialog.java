/*
 * Bottom-sheet dialog whose layout and content binding come from outside. setLayoutResId picks the
 * layout, and the DialogViewBinder given to setViewBinder fills it when onCreate calls
 * bindContent, so both must be set before show.
 */
package com.android.library.dialog;

import android.content.Context;

/**
 * Desc 可设置响应的回调 Dialog
 */
public class CallbackBottomSheetDialog extends BottomSheetDialogBase
{


    /**
     * 数据回调接口
     */
    private DialogViewBinder viewBinder;

    public CallbackBottomSheetDialog(Context context)
    {
        super(context);
    }


    public static CallbackBottomSheetDialog create(Context context)
    {
        return new CallbackBottomSheetDialog(context);
    }

    @Override
    public int getLayoutResId()
    {
        // Returns the inherited field. During base construction that field is still 0, so the
        // layout comes only from setLayoutResId.
        return layoutResId;
    }

    public CallbackBottomSheetDialog setViewBinder(DialogViewBinder viewBinder)
    {
        this.viewBinder = viewBinder;
        return this;
    }

    @Override
    public void bindContent(DialogViewHolder holder, BottomSheetDialogBase dialog)
    {
        if(viewBinder != null)
        {
            viewBinder.bind(holder, dialog);
        }
    }

    public CallbackBottomSheetDialog setLayoutResId(int layoutResId)
    {
        this.layoutResId = layoutResId;
        return this;
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Releases the binder, and whatever its closure captured, once the dialog leaves the
        // window.
        this.viewBinder = null;
    }
}
