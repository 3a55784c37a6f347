/*
 * Base for progress handlers: the constructor has the subclass build its dialog through
 * createDialog, then runs the optional init hook.
 */
package com.android.library.dialog;

import android.app.Activity;

public abstract class BaseProgressHandler<P> implements ProgressHandler
{

  public BaseProgressHandler(Activity activity)
  {
    createDialog(activity);
    init();
  }

  protected abstract P createDialog(Activity activity);

  /**
   * 初始化除开dialog创建以外的其它操作
   */
  protected void init()
  {
  }
}
