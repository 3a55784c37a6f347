package app.account.sdk.core.view;

import com.android.library.ui.BaseView;

public interface FindPwdNextView extends BaseView {
    void onPwdReset();
}
