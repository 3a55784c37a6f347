/*
 * Asks the server for a promotion activity URL for a business category. It hands the title and URL
 * to a subclass, or shows a toast when there is no URL. It builds on RequestPresenter, so its
 * requests go through that class's sender and carry 2 as the third argument.
 */
package app.login.presenter;

import app.account.ProfileApiAction;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.android.library.View.IBaseView;
import com.android.library.toast.ToastUtils;
import com.common.lib.login.bean.PopularizationActivityUrlCreateBean;

public abstract class PopularizationPresenter<V extends IBaseView> extends RequestPresenter<V> {
    public PopularizationPresenter(V view) {
        super(view);
    }

    /**
     * 申请推广活动，通过业务分类
     */
    public void requestPopularizationUrl(String bussinessCategory) {
        HttpRequest request = createRequest(ProfileApiAction.POPULARIZATION_ACTIVITY_URL_CREATE, true);
        request.setResultClass(PopularizationActivityUrlCreateBean.class);
        request.addParam("bussinessCategory", bussinessCategory);
        requestSender.send(request);
    }

    @Override
    public void onSuccess(BaseRequest request, Object object) {
        if (request.getEndpoint().equals(ProfileApiAction.POPULARIZATION_ACTIVITY_URL_CREATE) && object instanceof PopularizationActivityUrlCreateBean) {
            PopularizationActivityUrlCreateBean bean = (PopularizationActivityUrlCreateBean) object;
            String url = bean.getUrl();
            // Only null counts as "no activity": an empty URL still reaches
            // onPopularizationUrlReady, and the toast path never calls the hook.
            if (url == null) {
                ToastUtils.show("当前还没有活动");
                return;
            }
            onPopularizationUrlReady(bean.getActivityTitle(), url);
        }
    }

    protected abstract void onPopularizationUrlReady(String title, String url);
}
