package app.login.account.core.view.login;

import com.android.library.View.IBaseView;

/**
 * A view that a login or session presenter reports to.
 */
public interface LoginBaseView extends IBaseView {
}
