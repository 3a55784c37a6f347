/*
 * Fetches one group's name and logo from the server and turns them into a Group. fetchGroup sends
 * an asynchronous request. When onSuccess receives the matching response, it overwrites the shared
 * last-loaded group and notifies the registered GroupInfoCallback. The single instance holds both
 * the group and the callback, so every caller sees the most recently loaded group, whichever id it
 * asked for.
 */
package com.misavan.android.kkbuluo.chat.userinfo;

import android.content.Context;
import android.net.Uri;

import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.http.ResultListener;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.kkbuluo.chat.ui.discussion.bean.GroupChatSimple;
import com.misavan.android.kkbuluo.chat.ui.discussion.bean.GroupInfoBean;

import io.rong.contactcard.config.GroupUrlEnum;
import io.rong.imlib.model.Group;

import org.json.JSONObject;

/**
 * 群组信息提供者
 */
public class GroupInfoFetcher implements ResultListener {

    private static GroupInfoFetcher instance;
    private WrapperHttpHelper requestHelper = new WrapperHttpHelper(this);
    /**
     * Last group decoded from any successful response; it stays null until the first one arrives.
     */
    private Group group;
    /**
     * Notified after each successful load. Setting it to null stops delivery while responses are
     * still parsed and stored.
     */
    private GroupInfoCallback friendFetcher;

    private GroupInfoFetcher(Context context) {
    }

    public static GroupInfoFetcher getInstance(Context cxt) {
        if (instance == null) {
            instance = new GroupInfoFetcher(cxt);
        }
        return instance;
    }

    public Group getGroup() {
        return group;
    }

    public void setFriendFetcher(GroupInfoCallback friendFetcher) {
        this.friendFetcher = friendFetcher;
    }

    public void validateGroupId(String groupId) {
    }

    public Group fetchGroup(String groupId) {
        validateGroupId(groupId);
        HttpRequest request = new HttpRequest(GroupUrlEnum.GROUP_CHAT_INFO_QUERY, true);
        request.setType(GroupInfoBean.class);
        // The id is sent to the server unchanged as the groupId parameter.
        request.addParam("groupId", groupId);
        requestHelper.send(request);

        // 请求为异步，这里返回的是此前已加载的群组
        return getGroup();
    }

    @Override
    public void onFailed(BaseRequest baseRequest, JSONObject jsonObject, boolean b) {

    }

    @Override
    public void onSuccess(BaseRequest baseRequest, Object result) {
        if (baseRequest.getEndpoint() == GroupUrlEnum.GROUP_CHAT_INFO_QUERY) {
            if (result instanceof GroupInfoBean) {
                GroupInfoBean groupInfoBean = (GroupInfoBean) result;
                GroupChatSimple bean = groupInfoBean.getGroupChatSimple();
                // Built from the group id inside the response, not the requested one, so a
                // receiver can tell which group the data describes.
                group = new Group(bean.getGroupId(), bean.getGroupName(), Uri.parse(bean.getGroupLogoUrl()));
                if (friendFetcher != null) {
                    friendFetcher.onLoaded(group);
                }
            }
        }
    }

    /**
     * Gets one Group per successful response, already stored as the fetcher's current group.
     */
    public static interface GroupInfoCallback {
        void onLoaded(Group group);
    }
}
