package app.account.sdk.core.view;

import com.android.library.ui.BaseView;

public interface ModifyPwdView extends BaseView {
    void onModifyPwdSuccess();
}
