/*
 * Marker presenter contract for the comment screen, adding nothing to IBasePresenter.
 */
package com.misavan.android.lib.weibo.ui.dynamic.comment

import com.android.library.mvp.presenter.IBasePresenter

interface CommentPresenter : IBasePresenter
