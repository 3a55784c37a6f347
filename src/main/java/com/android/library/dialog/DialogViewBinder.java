/*
 * Fills a created dialog's views through the holder, and is given the dialog itself.
 */
package com.android.library.dialog;

/**
 * Desc 弹框绑定View的点击事件
 */
public interface DialogViewBinder
{

    void bind(DialogViewHolder holder, BottomSheetDialogBase dialog);
}
