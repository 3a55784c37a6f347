/*
 * Queries the list of users for the account and hands it to the view. The inherited user-selection
 * presenter handles each response first.
 */
package app.login;

import com.android.library.net.callback.BaseRequest;
import com.common.lib.login.bean.UserListBean;
import app.account.RequestType;
import com.app.auth.account.view.UserListView;
import app.login.presenter.UserSelectPresenter;

public class UserListPresenter extends UserSelectPresenter<UserListView> {
    public UserListPresenter(UserListView v) {
        super(v);
    }

    public void queryUserList() {
        BaseRequest request = createRequest(RequestType.USER_LIST_QUERY, true);
        request.setType(UserListBean.class);
        request.setHidden(true);
        requestManager.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        // Called first so that the superclass sees every response, including the ones this class
        // ignores.
        super.onSuccess(request, data);
        if (request.getEndpoint().equals(RequestType.USER_LIST_QUERY)) {
            // Data of any other type is dropped without a view call.
            if (data instanceof UserListBean)
                mView.onUserListLoaded((UserListBean) data);
        }
    }


}
