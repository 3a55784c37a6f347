package com.misavan.android.lib.weibo.ui.dynamic;

import com.android.library.mvp.presenter.IBasePresenter;

/**
 * 动态接口
 */
public interface DynamicPresenter extends IBasePresenter {

}
