/*
 * Marker presenter contract for the detail lists, adding nothing to IBasePresenter.
 */
package com.misavan.android.lib.weibo.ui.dynamic.detail

import com.android.library.mvp.presenter.IBasePresenter

interface DetailPresenter : IBasePresenter
