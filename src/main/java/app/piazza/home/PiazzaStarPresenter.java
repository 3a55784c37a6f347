/*
 * Presenter for the star page. requestFollowList asks for the first 15 followed users and guild
 * indexes. onSuccess trims the reply to 15 and hands it to the view, and onFailed forwards
 * failures to the same view. handleAttentionChange edits the focus adapter's list in place when a
 * follow or unfollow event arrives, without sending a new request.
 */
package app.piazza.home;

import app.subject.query.SubjectApi;
import app.piazza.home.adapter.PiazzaFocusAdapter;

import com.android.library.bean.NormalObjectBean;
import com.android.library.mvp.presenter.BasePresenter;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.lib.weibo.bean.detail.CommonUserBean;
import com.misavan.android.lib.weibo.bean.event.ChangeAttentionEvent;
import com.misavan.android.lib.weibo.bean.piazza.MyFollowObjectBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

public final class PiazzaStarPresenter extends BasePresenter<PiazzaStarView> implements PiazzaStarPresenterContract {
    public void handleAttentionChange(final PiazzaFocusAdapter piazzaFocusAdapter, final ChangeAttentionEvent o) {
        Intrinsics.checkParameterIsNotNull(piazzaFocusAdapter, "piazzaFocusAdapter");
        Intrinsics.checkParameterIsNotNull(o, "o");
        // Counts only data rows. For example, 12 items with one footer and no header give 12 - 1 -
        // 0 = 11.
        int gridCount = piazzaFocusAdapter.getItemCount() - piazzaFocusAdapter.getFooterLayoutCount() - piazzaFocusAdapter.getHeaderLayoutCount();
        try {
            if (o.isAttentionEnable()) {
                // Keeps the same 15-row limit as the request, so a follow that arrives when 15
                // rows are shown is not added.
                if (gridCount < 15) {
                    piazzaFocusAdapter.getData().add(new CommonUserBean(o.getObjectId(), o.getObjectName(), o.getObjectLogoUrl(), new NormalObjectBean(o.getObjectType(), "")));
                    mView.addFollowMoreFooter();
                }
            }
            else {
                // With one row left, only an unfollow of that exact row changes anything, and it
                // switches the view to its empty state instead of removing the row.
                if (gridCount == 1) {
                    if (Intrinsics.areEqual(piazzaFocusAdapter.getData().get(0).getCommonObjectId(), o.getObjectId())) {
                        mView.showEmptyView();
                    }
                }
                else {
                    if (gridCount > 1) {
                        Collection data = piazzaFocusAdapter.getData();
                        int foundIndex = -1;
                        // Scans for the first row with the same object id. If none matches,
                        // nothing changes.
                        for (int index = 0, size = data.size(); index < size; ++index) {
                            if (Intrinsics.areEqual(piazzaFocusAdapter.getData().get(index).getCommonObjectId(), o.getObjectId())) {
                                foundIndex = index;
                                break;
                            }
                        }
                        if (foundIndex != -1) {
                            piazzaFocusAdapter.getData().remove(foundIndex);
                            piazzaFocusAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and not rethrown.
            e.printStackTrace();
        }
    }

    public void requestFollowList() {
        HttpRequest request = new HttpRequest(SubjectApi.MY_FOLLOW_OBJECT_QUERY, true);
        request.setResultClass(MyFollowObjectBean.class);
        // Always asks for the first page of 15, matching the strip limit.
        request.addParam("currentPage", 1);
        request.addParam("pageSize", 15);
        ArrayList<String> list = new ArrayList<>();
        list.add("USER");
        list.add("GUILD_INDEX");
        request.addParam("types", list);
        requestManager.sendRequest(request);
    }

    @Override
    public void onFailed(BaseRequest request, JSONObject jsonObject, boolean isParseException) throws Exception {
        super.onFailed(request, jsonObject, isParseException);
        mView.onFailed(request, jsonObject, isParseException);
    }

    @Override
    public void onSuccess(BaseRequest request, Object o) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // Only replies to this query that parsed into MyFollowObjectBean reach the view.
        if (request.getEndpoint() == SubjectApi.MY_FOLLOW_OBJECT_QUERY && o instanceof MyFollowObjectBean) {
            if (((MyFollowObjectBean) o).getMyFollowObjects().size() > 15) {
                ArrayList new_list = new ArrayList();

                // Keeps indices 0 to 14, so a reply of 20 becomes its first 15.
                for (int i = 0; i <= 14; ++i) {
                    new_list.add(((MyFollowObjectBean) o).getMyFollowObjects().get(i));
                }

                ((MyFollowObjectBean) o).setMyFollowObjects(new_list);
            }

            mView.showMyFollowObjects((MyFollowObjectBean) o);
        }

    }

    public PiazzaStarPresenter(PiazzaStarView mView) {
        super(mView);
    }
}
