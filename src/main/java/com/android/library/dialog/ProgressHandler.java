/*
 * Contract for showing and hiding a progress dialog, plus a factory that builds one for each
 * Activity.
 */
package com.android.library.dialog;

import android.app.Activity;

/**
 *
 * 进度弹框
 */
public interface ProgressHandler
{

  boolean isProgressShowing();

  /**
   * 隐藏掉progress对话框
   */
  void hideProgressDialog();

  /**
   * 展示progress对话框
   */
  void showProgressDialog(String message);

  interface ProgressHandlerFactory
  {
    ProgressHandler create(Activity activity);
  }
}
