/*
 * Sends a change to the user's basic info and calls a subclass hook when the request succeeds.
 * Requests go through RequestPresenter's sender.
 */
package app.login.presenter;

import app.account.ProfileApiAction;
import com.android.library.bean.BaseResponse;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.android.library.View.IBaseView;

public abstract class UserInfoPresenter<V extends IBaseView> extends RequestPresenter<V> {
    public UserInfoPresenter(V view) {
        super(view);
    }

    /**
     * 用户基础信息修改
     */
    public void modifyUserBasicInfo(boolean userLogoModify, String userName, String sex, String
            birthday, String location) {
        HttpRequest request = createRequest(ProfileApiAction.USER_BASIC_INFO_MODIFY, true);
        request.setResultClass(BaseResponse.class);
        // userLogoModify is sent only as a flag; this request adds no image data.
        request.addParam("userLogoModify", userLogoModify);
        request.addParam("userName", userName);
        request.addParam("sex", sex);
        request.addParam("birthday", birthday);
        request.addParam("location", location);
        requestSender.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object o) {
        // Matches on endpoint only and does not check the response object's type, so any success
        // for this endpoint triggers the hook.
        if (request.getEndpoint().equals(ProfileApiAction.USER_BASIC_INFO_MODIFY)) {
            onUserInfoModified();
        }
    }

    protected abstract void onUserInfoModified();
}
