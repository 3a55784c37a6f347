/*
 * The callback told when the logged-in password change succeeds.
 */
package app.account.sdk.core.view;

import com.android.library.View.IBaseView;

public interface ModifyPwdView extends IBaseView {
    void onModifyPwdSuccess();
}
