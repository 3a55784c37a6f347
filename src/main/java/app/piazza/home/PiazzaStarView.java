/*
 * Callbacks that the star presenter drives on the page implementing it, from follow-list results
 * and the empty state to request failures.
 */
package app.piazza.home;

import com.android.library.View.IBaseView;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.lib.weibo.bean.piazza.MyFollowObjectBean;

import org.json.JSONObject;

public interface PiazzaStarView extends IBaseView {

    /**
     * 显示关注列表
     */
    void showMyFollowObjects(MyFollowObjectBean follow);

    /**
     * 显示空的
     */
    void showEmptyView();

    /**
     * 添加 "关注更多" 尾部
     */
    void addFollowMoreFooter();

    /**
     * Receives failed requests forwarded from the presenter.
     */
    void onFailed(BaseRequest request, JSONObject jsonObject, boolean isParseException);

}
