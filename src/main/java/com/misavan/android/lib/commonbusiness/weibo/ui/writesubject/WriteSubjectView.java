/*
 * View contract a presenter uses to show the loaded WriteSubjectConfigBean or an error message.
 */
package com.misavan.android.lib.commonbusiness.weibo.ui.writesubject;

import com.android.library.View.IBaseView;
import com.misavan.android.lib.commonbusiness.weibo.writesubject.bean.WriteSubjectConfigBean;

public interface WriteSubjectView extends IBaseView{
    void showConfig(WriteSubjectConfigBean bean);
    void showMessage(String errorMsg);

}
