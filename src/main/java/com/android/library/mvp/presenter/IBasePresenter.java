package com.android.library.mvp.presenter;

/**
 * The presenter side of a screen contract.
 */
public interface IBasePresenter {
}
