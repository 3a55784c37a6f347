/*
 * Turns social actions on posts, comments and users into HTTP requests and reports each outcome to
 * a single InteractionListener. Each public action checks its arguments, stores its showProgress
 * choice in the shared field, builds an HttpRequest for one endpoint with a response type and
 * parameters, and hands it to the WrapperHttpHelper built in the constructor. That helper drives
 * requestCallback, which shows a progress dialog on start, calls the matching listener method with
 * true or false, and on finish hides the dialog and sets the flag back to true. Overloads without
 * a showProgress argument fix it to a per-action default.
 */
package com.misavan.android.lib.commonbusiness.social.interaction;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.bean.BaseResponse;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.http.HttpCallback;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.lib.commonbusiness.endpoint.CommentApi;
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType;
import com.misavan.android.lib.commonbusiness.utils.social.bean.CommentCreateBeforeBean;
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt;
import app.login.account.core.user.UserSession;

import org.json.JSONObject;

/**
 * Sends social actions and routes each response to the listener by its endpoint. All requests
 * share one WrapperHttpHelper and one showProgress flag.
 */
public class InteractionPresenter extends Object  {

    /**
     * Each action overwrites this just before sending and onFinishRequest restores true, so
     * createComment, which never sets it, uses whatever value is current at that moment.
     */
    boolean showProgress = true;

    /**
     * May be null; every callback step that touches it checks for null first, and release clears
     * it.
     */
    BaseActivity activity;

    WrapperHttpHelper requestExecutor;
    InteractionListener listener;

    /**
     * Start and finish handle only the dialog, while success and failure pick the listener method
     * from the request's endpoint; an endpoint not listed in the chain reaches no listener method.
     */
    private HttpCallback requestCallback = new HttpCallback() {

        /**
         * 请求失败
         */
        @Override
        public void onFailed(BaseRequest request, JSONObject jsonObject, boolean isLocalError) throws Exception {
            // Endpoints are compared with ==, so a request matches only if its endpoint is the
            // very constant checked.
            if (request.getEndpoint() == InteractionActionType.USER_FOLLOW_CREATE) {
                listener.onFollowCreated(false);
            }else if(request.getEndpoint() == InteractionActionType.USER_FOLLOW_CANCEL){
                listener.onFollowCanceled(false);
            }else if (request.getEndpoint() == InteractionActionType.LIKE) {
                listener.onLiked(false);
            }else if (request.getEndpoint() == InteractionActionType.CANCEL_LIKE) {
                listener.onLikeCanceled(false);
            }else if (request.getEndpoint() == InteractionActionType.CREATE_COLLECT) {
                listener.onCollectCreated(false);
            }else if (request.getEndpoint() == InteractionActionType.CANCEL_COLLECT) {
                listener.onCollectCanceled(false);
            }else if (request.getEndpoint() == InteractionActionType.ADD_FRIEND) {
                listener.onFriendAdded(false);
            }else if (request.getEndpoint() == InteractionActionType.SUBJECT_DELETE) {
                listener.onSubjectDeleted(false);
            }else if (request.getEndpoint() == InteractionActionType.COMMENT_DELETE) {
                listener.onCommentDeleted(false);
            }else if (request.getEndpoint() == InteractionActionType.COMMENT_CREATE_BEFORE_QUERY) {
                // No bean exists on failure, so the listener receives null together with false.
                listener.onCommentCreateBeforeQueried(null,false);
            }else if (request.getEndpoint() == CommentApi.COMMENT_CREATE) {
                // COMMENT_CREATE comes from CommentApi rather than InteractionActionType, but it
                // is matched the same way.
                listener.onCommentCreated(false);
            }

            // Runs after the listener for every failed request, whatever its endpoint, so the
            // activity can show the error carried in jsonObject.
            if (InteractionPresenter.this.activity != null) {
                InteractionPresenter.this.activity.operateErrorResponseMessage(jsonObject);
            }
        }

        /**
         * 结束请求
         */
        @Override
        public void onFinishRequest(boolean isLocalError) {
            if (InteractionPresenter.this.activity != null && showProgress) {
                InteractionPresenter.this.activity.hideProgressDialog();
            }
            // Reset after every request, even when activity is null, so the next request shows
            // progress unless its action passes false.
            showProgress = true;
        }

        /**
         * 开始请求
         */
        @Override
        public void onStartRequest() {
            // Reads the flag at start time; each action assigns it right before send, and the
            // dialog gets an empty message.
            if (InteractionPresenter.this.activity != null && showProgress) {
                InteractionPresenter.this.activity.showProgressDialog("");
            }
        }

        /**
         * 请求成功
         */
        @Override
        public void onSuccess(BaseRequest request, Object result) {
            if (request.getEndpoint() == InteractionActionType.USER_FOLLOW_CREATE) {
                listener.onFollowCreated(true);
            }else if(request.getEndpoint() == InteractionActionType.USER_FOLLOW_CANCEL){
                listener.onFollowCanceled(true);
            }else if (request.getEndpoint() == InteractionActionType.LIKE) {
                listener.onLiked(true);
            }else if (request.getEndpoint() == InteractionActionType.CANCEL_LIKE) {
                listener.onLikeCanceled(true);
            }else if (request.getEndpoint() == InteractionActionType.CREATE_COLLECT) {
                listener.onCollectCreated(true);
            }else if (request.getEndpoint() == InteractionActionType.CANCEL_COLLECT) {
                listener.onCollectCanceled(true);
            }else if (request.getEndpoint() == InteractionActionType.ADD_FRIEND) {
                listener.onFriendAdded(true);
            }else if (request.getEndpoint() == InteractionActionType.SUBJECT_DELETE) {
                listener.onSubjectDeleted(true);
            }else if (request.getEndpoint() == InteractionActionType.COMMENT_DELETE) {
                listener.onCommentDeleted(true);
            }else if (request.getEndpoint() == InteractionActionType.COMMENT_CREATE_BEFORE_QUERY) {
                // If the parsed result is not a CommentCreateBeforeBean, no listener method runs
                // for this success at all, neither with true nor with false.
                if(result instanceof CommentCreateBeforeBean){
                    listener.onCommentCreateBeforeQueried((CommentCreateBeforeBean) result, true);
                }
            }else if (request.getEndpoint() == CommentApi.COMMENT_CREATE) {
                listener.onCommentCreated(true);
            }

        }
    };

    public InteractionPresenter(BaseActivity activity, InteractionListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;
        // The helper gets requestCallback here, so every request from this presenter shares that
        // one callback and its endpoint dispatch.
        this.requestExecutor = new WrapperHttpHelper(this.requestCallback);
    }


    /**
     * Call when the owning screen goes away. It stops the answers still due and drops the
     * presenter's references to the activity, callback and listener.
     */
    public void release(){
        requestExecutor.release();
        activity = null;
        requestCallback = null;
        listener = null;
    }

    /**
     * Returns without sending, and without any listener call, when either argument is null or
     * checkLogin reports false; showProgress is stored only after both checks pass.
     */
    public void like(String objectId,String likeObjectType,boolean showProgress){
        if(objectId == null || likeObjectType == null){
            return;
        }
        if (!ViewUtilsKt.checkLogin()) {
            return;
        }
        this.showProgress = showProgress;

        HttpRequest request = new HttpRequest(InteractionActionType.LIKE, true);
        request.setType(BaseResponse.class);
        request.addParam("objectId", objectId);
        request.addParam("likeObjectType", likeObjectType);
        this.requestExecutor.send(request);
    }

    /**
     * Defaults to no progress dialog, as does the two-argument cancelLike, while the collect,
     * follow and friend overloads default to true.
     */
    public void like(String objectId,String likeObjectType){
        this.like(objectId, likeObjectType,false);
    }

    /**
     * Uses the same null checks as like but no login check, so the cancel request goes out
     * whatever checkLogin would report.
     */
    public void cancelLike(String objectId,String likeObjectType,boolean showProgress){
        if(objectId == null || likeObjectType == null){
            return;
        }

        this.showProgress = showProgress;

        HttpRequest request = new HttpRequest(InteractionActionType.CANCEL_LIKE, true);
        request.setType(BaseResponse.class);
        request.addParam("objectId", objectId);
        request.addParam("likeObjectType", likeObjectType);
        this.requestExecutor.send(request);
    }
    public void cancelLike(String objectId,String likeObjectType){
        this.cancelLike(objectId, likeObjectType,false);
    }

    /**
     * 点赞至说-动态对象
     */
    public void likeSubject(String subjectId){
        // Fixes the type to "SUBJECT" and hides the dialog; a null subjectId is dropped by like's
        // null check.
        like(subjectId,"SUBJECT",false);
    }

    public void unlikeSubject(String subjectId){
        cancelLike(subjectId,"SUBJECT",false);
    }



    /**
     * Sends without null checks and leaves showProgress unchanged; transmit goes as a boolean
     * parameter, and the outcome arrives through onCommentCreated.
     */
    public void createComment(String objectId,String objectType,String content,boolean transmit,String transmitContent){
        HttpRequest request = new HttpRequest(CommentApi.COMMENT_CREATE, true);
        request.setType(BaseResponse.class);
        request.addParam("objectType", objectType);
        request.addParam("objectId", objectId);
        request.addParam("content", content);
        request.addParam("transmit", transmit);
        request.addParam("transmitContent", transmitContent);
        this.requestExecutor.send(request);
    }

    /**
     * 查询评论所需信息
     */
    public void queryCommentCreateBefore(boolean showProgress){

        // The flag is stored before the user id check, so when no request is sent the value stays
        // in place for the next request that does not set its own.
        this.showProgress = showProgress;
        // Sends only when getUserId differs from the empty string, a null id included; the
        // response type is set to CommentCreateBeforeBean so that onSuccess can pass it on.
        if(!"".equals(ViewUtilsKt.getUserId())) {
            HttpRequest request = new HttpRequest(InteractionActionType.COMMENT_CREATE_BEFORE_QUERY, true);
            request.setType(CommentCreateBeforeBean.class);
            this.requestExecutor.send(request);
        }
    }

    /**
     * A null id returns before the flag changes and before any listener call; otherwise subjectId
     * is posted to SUBJECT_DELETE.
     */
    public void deleteSubject(String subjectId,boolean showProgress){

        if(subjectId == null){
            return;
        }

        this.showProgress = showProgress;
        HttpRequest request = new HttpRequest(InteractionActionType.SUBJECT_DELETE, true);
        request.setType(BaseResponse.class);
        request.addParam("subjectId", subjectId);
        this.requestExecutor.send(request);
    }

    public void deleteComment(String commentId,boolean showProgress){

        if(commentId == null){
            return;
        }

        this.showProgress = showProgress;
        HttpRequest request = new HttpRequest(InteractionActionType.COMMENT_DELETE, true);
        request.setType(BaseResponse.class);
        request.addParam("commentId", commentId);
        this.requestExecutor.send(request);
    }



    /**
     * Only a null objectId stops the request; objectType is not checked and is sent even when
     * null.
     */
    public void createCollect(String objectId,String objectType,boolean showProgress){

        if(objectId == null){
            return;
        }

        this.showProgress = showProgress;

        HttpRequest request = new HttpRequest(InteractionActionType.CREATE_COLLECT, true);
        request.setType(BaseResponse.class);
        request.addParam("objectId", objectId);
        request.addParam("objectType", objectType);
        this.requestExecutor.send(request);
    }

    /**
     * The two-argument form shows the progress dialog.
     */
    public void createCollect(String objectId,String objectType){
        createCollect(objectId, objectType, true);
    }

    public void cancelCollect(String objectId,String objectType,boolean showProgress){

        if(objectId == null){
            return;
        }

        this.showProgress = showProgress;

        HttpRequest request = new HttpRequest(InteractionActionType.CANCEL_COLLECT, true);
        request.setType(BaseResponse.class);
        request.addParam("objectId", objectId);
        request.addParam("objectType", objectType);
        this.requestExecutor.send(request);
    }

    public void cancelCollect(String objectId,String objectType){
        cancelCollect(objectId, objectType, true);
    }

    /**
     * 删除动态
     */
    public void cancelCollect(String objectId){
        // This one-argument form sends SUBJECT_DELETE through deleteSubject with progress shown,
        // and its outcome arrives through onSubjectDeleted rather than onCollectCanceled.
        deleteSubject(objectId, true);
    }

    /**
     * 收藏动态
     */
    public void collectSubject(String subjectId){
        // Fixes the type to "SUBJECT" and shows the dialog; uncollectSubject below does the same
        // for cancelling.
        createCollect(subjectId,"SUBJECT",true);
    }

    /**
     * 取消收藏动态
     */
    public void uncollectSubject(String subjectId){
        cancelCollect(subjectId,"SUBJECT",true);
    }


    /**
     * 创建关注
     */
    public void followUser(String objectId,String subscribeType,boolean showProgress){
        // Both arguments must be non-null; subscribeType is passed through unchanged.
        if(objectId == null || subscribeType == null){
            return;
        }

        this.showProgress = showProgress;

        HttpRequest request = new HttpRequest(InteractionActionType.USER_FOLLOW_CREATE, true);
        request.setType(BaseResponse.class);
        request.addParam("objectId", objectId);
        request.addParam("subscribeType", subscribeType);
        this.requestExecutor.send(request);
    }

    public void followUser(String objectId,String subscribeType){
        this.followUser(objectId, subscribeType,true);
    }

    /**
     * 取消关注
     */
    public void cancelFollow(String objectId,String subscribeType,boolean showProgress){
        if(objectId == null || subscribeType == null){
            return;
        }

        this.showProgress = showProgress;

        HttpRequest request = new HttpRequest(InteractionActionType.USER_FOLLOW_CANCEL, true);
        request.setType(BaseResponse.class);
        request.addParam("objectId", objectId);
        request.addParam("subscribeType", subscribeType);
        this.requestExecutor.send(request);
    }

    public void cancelFollow(String objectId,String subscribeType){
        this.cancelFollow(objectId, subscribeType,true);
    }

    /**
     * 删除评论
     */
    public void cancelFollow(String commentId){
        // This one-argument form sends COMMENT_DELETE through deleteComment with progress shown,
        // so its outcome arrives through onCommentDeleted, not onFollowCanceled.
        this.deleteComment(commentId,true);
    }


    public void addFriend(String objectId,boolean showProgress){
        if(objectId == null){
            return;
        }

        this.showProgress = showProgress;

        HttpRequest request = new HttpRequest(InteractionActionType.ADD_FRIEND, true);
        request.setType(BaseResponse.class);
        // The applying user is read from UserSession at send time and objectId becomes the
        // receiving user; the parameter keys go out exactly as spelled here.
        request.addParam("applyUserId", UserSession.getInstance().getUserId());
        request.addParam("recieveUserId", objectId);
        this.requestExecutor.send(request);
    }

    public void addFriend(String objectId){
        this.addFriend(objectId, true);
    }

}
