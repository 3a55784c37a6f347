package app.login.account.core.view.login;

import com.android.library.ui.BaseView;

/**
 * A view that a login or session presenter reports to.
 */
public interface LoginBaseView extends BaseView {
}
