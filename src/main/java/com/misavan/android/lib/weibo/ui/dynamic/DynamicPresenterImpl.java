/*
 * Presenter for a subject detail screen: it loads the detail, posts comments or transmits, shares
 * the subject to IM chat and opens the transmit screen. Network results arrive in onSuccess and
 * onFailed and are told apart by their endpoint. A loaded detail is prepared with operateData and
 * then shown. A comment result goes through showResultAndNotify, which shows a toast and updates
 * the counts. The counts are updated both on the view and by a CountChangeEvent posted on
 * LiveDataBus.
 */
package com.misavan.android.lib.weibo.ui.dynamic;

import android.content.Context;
import android.content.Intent;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.mvp.presenter.BasePresenter;
import com.android.library.bean.BaseResponse;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.lib.commonbusiness.endpoint.CommentApi;
import com.misavan.android.lib.weibo.bean.TopicObjectBean;
import com.misavan.android.lib.weibo.bean.TransmitSubjectBean;
import com.misavan.android.lib.weibo.bean.detail.DynamicDetailBean;
import com.misavan.android.lib.weibo.bean.event.CountChangeEvent;
import app.subject.query.SubjectApi;
import com.misavan.android.lib.weibo.ui.dynamic.transmit.TransmitSubjectActivity;

import io.rong.contactcard.ChatShareUtils;
import io.rong.contactcard.message.share.ShareMessage;

import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicPresenterImpl extends BasePresenter<DynamicView>
        implements DynamicPresenter {

    public DynamicPresenterImpl(DynamicView mView) {
        super(mView);
    }

    /**
     * 分享动态到IM
     *
     * @param context     上下文
     * @param requestCode 回调码
     * @param resultCode  结果码
     * @param data        intent数据
     * @param bean        要分享的动态
     */
    public void shareDynamic(Context context, int requestCode, int resultCode, Intent data, TopicObjectBean bean) {
        // A null bean shares nothing.
        if (bean != null) {
            String url = "";
            // Any failure reading the first small image, such as missing properties or an empty
            // list, is caught, and the share still goes ahead with an empty image url.
            try {
                url = bean.getProperties().getSmallImageList().get(0).getUrl();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Type 2 marks a PERSONAL_ARTICLE; every other object type is shared as type 1.
            int type = 1;
            if ("PERSONAL_ARTICLE".equals(bean.getObjectType())) {
                type = 2;
            }
            // A null title becomes an empty string, and the byline is formatted as "by-" plus the
            // common object name, so "X" gives "by-X".
            ChatShareUtils.shareDynamic(context, requestCode, resultCode, data,
                    new ShareMessage(
                            bean.getSubjectId(),
                            bean.getTitle() != null ? bean.getTitle() : "",
                            bean.getSummary(),
                            url,
                            type,
                            String.format("by-%s", bean.getCommonObjectName()), ""));
        }
    }

    public void transmitSubject(Context content, String editMessage, DynamicDetailBean bean) {
        if (bean != null && bean.getSubjectSimple() != null) {
            TopicObjectBean it = bean.getSubjectSimple();
            // Only a subject that is itself a transmit needs a live source; if that source is null
            // or marked deleted, a toast is shown and the transmit screen is not opened.
            boolean isTransmit = "TRANSMIT_SUBJECT".equals(it.getObjectType());
            if (isTransmit) {
                if (it.getSourceSubjectSimple() == null) {
                    mView.showToast("该动态的原帖已删除，无法转发");
                    return;
                } else if (it.getSourceSubjectSimple().isDeleted()) {
                    mView.showToast("该动态的原帖已删除，无法转发");
                    return;
                }
            }
            TransmitSubjectBean transmitSubjectBean = new TransmitSubjectBean(it, editMessage);
            TransmitSubjectActivity.Companion.launch(content, transmitSubjectBean);
        }
    }


    public void requestDetail(String subjectId, String objectId, String objectType) {
        HttpRequest request = new HttpRequest(SubjectApi.SUBJECT_DETAIL_BY_LOGIN, true);
        request.setResultClass(DynamicDetailBean.class);
        request.addParam("subjectId", subjectId);
        request.addParam("objectId", objectId);
        request.addParam("objectType", objectType);
        requestManager.sendRequest(request);

    }

    public void createComment(String objectId,
                              String content, boolean transmit, String transmitContent) {
        // One endpoint serves both plain comments and transmits, chosen by the transmit flag; the
        // object type is always SUBJECT.
        HttpRequest request = new HttpRequest(CommentApi.COMMENT_CREATE, true);
        request.setResultClass(BaseResponse.class);
        request.addParam("objectType", "SUBJECT");
        request.addParam("objectId", objectId);
        request.addParam("content", content);
        request.addParam("transmit", transmit);
        request.addParam("transmitContent", transmitContent);
        requestManager.sendRequest(request);
    }

    @Override
    public void onFailed(BaseRequest request, JSONObject error, boolean hasError) throws Exception {
        // getJSONObject and getString can throw JSONException; it is rethrown unchanged through
        // sneakyThrow rather than wrapped.
        try {
            super.onFailed(request, error, hasError);
            if (request.getEndpoint() == SubjectApi.SUBJECT_DETAIL_BY_LOGIN) {
                // Only an error named SUBJECT_HAS_BEEN_DELETED tells the view the subject is gone;
                // other detail failures get no handling here beyond the superclass.
                if (error != null && error.has("error")
                        && "SUBJECT_HAS_BEEN_DELETED".equals(error.getJSONObject("error").getString("name"))) {
                    mView.onSubjectDeleted();
                }
            } else if (request.getEndpoint() == CommentApi.COMMENT_CREATE) {
                // An error body that still holds a commentId goes to the failure branch of
                // showResultAndNotify; any other comment error only shows a generic toast.
                if (error != null && error.has("commentId")) {
                    showResultAndNotify(false);
                } else {
                    mView.showToast("评论失败，请稍后再试");
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onSuccess(BaseRequest request, Object result) {
        // Endpoints are compared by reference, so results are matched against the same constants
        // the requests were built with.
        if (request.getEndpoint() == SubjectApi.SUBJECT_DETAIL_BY_LOGIN) {
            if (result instanceof DynamicDetailBean) {
                DynamicDetailBean bean = (DynamicDetailBean) result;
                // operateData runs on the bean before the view receives it.
                bean.operateData();
                mView.showDetail(bean);
            }
        } else if (request.getEndpoint() == CommentApi.COMMENT_CREATE) {
            showResultAndNotify(true);
        }
    }

    /**
     * On success the toast depends on the transmit mode, and the counts are always refreshed. On
     * failure a transmit still refreshes the view and posts a count change of 1, while a plain
     * comment only shows a toast.
     */
    private void showResultAndNotify(boolean success) {
        if (success) {
            if (mView.isTransmit()) {
                mView.showToast("操作成功");
            } else {
                mView.showToast("评论成功");
            }
            mView.onCountChanged();
            // Posted under the event class name as the key, with an amount of 1, for the view's
            // current object id.
            LiveDataBus.get().with(CountChangeEvent.class.getName(), CountChangeEvent.class).postValue(new CountChangeEvent(mView.getObjectId2(), 1));

        } else {
            if (mView.isTransmit()) {
                mView.showToast("转发失败，请重试");
                mView.onCountChanged();
                LiveDataBus.get().with(CountChangeEvent.class.getName(), CountChangeEvent.class).postValue(new CountChangeEvent(mView.getObjectId2(), 1));
            } else {
                mView.showToast("评论失败，请稍后再试");
            }

        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original checked exception is thrown
        // as-is; the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
