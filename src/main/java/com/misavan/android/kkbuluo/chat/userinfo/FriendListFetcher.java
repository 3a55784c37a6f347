/*
 * Requests a friend list from the server and hands it back as Friend records. A caller first
 * stores a result callback with setCallback and then calls fetchFriends. The shared helper sends
 * the request asynchronously and answers in onSuccess, which converts each returned entry and
 * forwards the list to whatever callback is set at that moment. One lazily created instance is
 * shared, so the callback is process-wide state.
 */
package com.misavan.android.kkbuluo.chat.userinfo;

import android.content.Context;
import android.net.Uri;

import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.http.ResultListener;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;
import com.misavan.android.lib.lib_mim_rong.rong.db.Friend;

import io.rong.contactcard.config.bean.FriendListBean;
import io.rong.contactcard.config.bean.UserSimpleBean;
import io.rong.contactcard.ui.contacts.bean.ContactsEnum;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 好友列表提供者
 */
public class FriendListFetcher implements ResultListener {

    /**
     * The helper is built with this object as its listener, so every response it gets arrives in
     * onSuccess or onFailed here.
     */
    private WrapperHttpHelper requestHelper = new WrapperHttpHelper(this);

    private static FriendListFetcher instance;

    private FriendListFetcher(Context context) {
    }

    /**
     * Creates the single instance lazily without locking. The context argument is not kept, so
     * later calls with any context return the same object.
     */
    public static FriendListFetcher getInstance(Context cxt) {
        if (instance == null) {
            instance = new FriendListFetcher(cxt);
        }
        return instance;
    }

    /**
     * Replaced on each setCallback. Only the callback present when the response arrives is
     * notified, so overlapping callers share the last one set.
     */
    private SealAppContext.ResultCallback<List<Friend>> callback;

    public void fetchFriends() {
        HttpRequest request = new HttpRequest(ContactsEnum.USER_FRIEND_QUERY, true);
        request.setType(FriendListBean.class);
        requestHelper.send(request);
    }

    public void setCallback(SealAppContext.ResultCallback<List<Friend>> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(BaseRequest baseRequest, JSONObject jsonObject, boolean b) {

    }

    @Override
    public void onSuccess(BaseRequest baseRequest, Object result) {
        // Responses from any other endpoint fall through untouched.
        if (baseRequest.getEndpoint() == ContactsEnum.USER_FRIEND_QUERY) {
            if (result instanceof FriendListBean) {
                FriendListBean listBean = (FriendListBean) result;
                List<UserSimpleBean> bean = listBean.getUserSimpleList();
                List<Friend> list = new ArrayList<>();
                for (UserSimpleBean userSimpleBean : bean) {
                    // Each server entry becomes a Friend keyed by its user id, with the login name
                    // as its name and the logo URL parsed into the portrait Uri.
                    Friend friend = new Friend(userSimpleBean.getUserId(), userSimpleBean.getLoginName(), Uri.parse(userSimpleBean.getUserLogoUrl()));
                    list.add(friend);
                }
                if (callback != null) {
                    callback.onCallback(list);
                }
            }
        }
    }
}
