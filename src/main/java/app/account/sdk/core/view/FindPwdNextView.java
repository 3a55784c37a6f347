/*
 * The callback the reset step uses to report that the server accepted the new password.
 */
package app.account.sdk.core.view;

import com.android.library.View.IBaseView;

public interface FindPwdNextView extends IBaseView {
    void onPwdReset();
}
