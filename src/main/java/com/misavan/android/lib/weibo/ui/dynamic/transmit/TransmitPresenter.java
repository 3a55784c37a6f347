/*
 * Presenter contract for the transmit screen: callers can ask it to refresh and can hand it a
 * subject-writing configuration bean.
 */
package com.misavan.android.lib.weibo.ui.dynamic.transmit;

import com.android.library.mvp.presenter.IBasePresenter;
import com.misavan.android.lib.commonbusiness.weibo.writesubject.bean.WriteSubjectConfigBean;

public interface TransmitPresenter extends IBasePresenter {

    void refresh();

    void setSubjectConfig(WriteSubjectConfigBean bean);
}
