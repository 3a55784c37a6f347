package com.misavan.android.lib.weibo.ui.dynamic;

import com.android.library.base.presenter.BasePresenter;

/**
 * 动态接口
 */
public interface DynamicPresenter extends BasePresenter {

}
