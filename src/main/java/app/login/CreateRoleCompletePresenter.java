/*
 * Relies on UserInfoPresenter for the saving; its only logic of its own is the hook below, which
 * tells the view the info is saved.
 */
package app.login;

import app.login.presenter.UserInfoPresenter;
import com.common.account.core.view.CreateRoleCompleteView;

/**
 * Saves the birthday and city chosen after a role is created.
 */
public class CreateRoleCompletePresenter extends UserInfoPresenter<CreateRoleCompleteView> {

    public CreateRoleCompletePresenter(CreateRoleCompleteView view) {
        super(view);
    }

    @Override
    protected void onUserInfoModified() {
        mView.onInfoSaved();
    }
}
