/*
 * Presenter base that owns its own request sender and builds requests with 2 as the third
 * argument. It extends the library BasePresenter, not this package's, so it has no saveLoginInfo.
 */
package app.login.presenter;

import app.account.ApiRequestFactory;
import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.http.api.Endpoint;
import com.android.library.View.IBaseView;
import com.android.library.mvp.presenter.BasePresenter;

public abstract class RequestPresenter<V extends IBaseView> extends BasePresenter<V> {
    protected WrapperHttpHelper requestSender;

    public RequestPresenter(V view) {
        super(view);
        requestSender = new ApiRequestFactory(this, getContext());
    }

    protected HttpRequest createRequest(Endpoint endpoint, boolean isEnableCache) {
        return new HttpRequest(endpoint, isEnableCache, 2);
    }

}
