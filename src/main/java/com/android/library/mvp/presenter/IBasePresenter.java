package com.android.library.mvp.presenter;

/**
 * Marks a presenter contract.
 */
public interface IBasePresenter {
}
