/*
 * ProgressHandler backed by one platform ProgressDialog, created for the given Activity during
 * construction and reused for every show and hide. A dialog that is already visible is not shown
 * again, and an empty message keeps the previous text.
 */
package com.android.library.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

/**
 * @desc 加载progress进度条Dialog
 */
public class ProgressDialogHandler extends BaseProgressHandler<ProgressDialog>
{

  /**
   * Assigned by createDialog while the base constructor runs, before this class's field
   * initializers. It has no initializer, so the assignment survives; adding one would overwrite
   * it.
   */
  private ProgressDialog dialog;

  public ProgressDialogHandler(Activity activity)
  {
    super(activity);
  }

  @Override
  protected ProgressDialog createDialog(Activity activity)
  {
    dialog = new ProgressDialog(activity);
    return dialog;
  }

  @Override
  public boolean isProgressShowing()
  {
    return dialog != null && dialog.isShowing();
  }


  @Override
  public void hideProgressDialog()
  {
    if(isProgressShowing())
    {
      dialog.dismiss();
    }
  }

  @Override
  public void showProgressDialog(String message)
  {
    // A dialog that is already visible is left as it is, and its message stays unchanged.
    if(dialog != null && !dialog.isShowing())
    {
      if(!TextUtils.isEmpty(message))
      {
        dialog.setMessage(message);
      }
      dialog.show();
    }
  }

  /**
   * 这里这个表示使用ProgressDialogHandler
   */
  public static class DefaultProgressHandlerFactory implements ProgressHandler.ProgressHandlerFactory
  {
    @Override
    public ProgressHandler create(Activity activity)
    {
      // Each call builds a new handler, and with it a new dialog, for the given Activity.
      return new ProgressDialogHandler(activity);
    }
  }

}
