/*
 * Loads a group's member list from the server and delivers it as GroupMember records. setCallback
 * stores where the result goes, and fetchMembers sends the asynchronous request. onSuccess then
 * maps every returned member and passes the whole list to the stored callback. The instance is a
 * lazily created singleton, so all callers share the stored callback and the last one set receives
 * the result.
 */
package com.misavan.android.kkbuluo.chat.userinfo;

import android.content.Context;
import android.net.Uri;

import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.http.ResultListener;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;
import com.misavan.android.lib.lib_mim_rong.rong.db.GroupMember;

import io.rong.contactcard.config.GroupMemberBean;
import io.rong.contactcard.config.GroupUrlEnum;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GroupMemberFetcher implements ResultListener {

    private static GroupMemberFetcher instance;
    private WrapperHttpHelper requestHelper = new WrapperHttpHelper(this);
    private SealAppContext.ResultCallback<List<GroupMember>> callback;

    private GroupMemberFetcher(Context context) {
    }

    public static GroupMemberFetcher getInstance(Context cxt) {
        if (instance == null) {
            instance = new GroupMemberFetcher(cxt);
        }

        return instance;
    }

    public void setCallback(SealAppContext.ResultCallback<List<GroupMember>> callback) {
        this.callback = callback;
    }

    /**
     * The argument is sent as the groupId parameter, so callers pass a group id here.
     */
    public void fetchMembers(String userId) {
        HttpRequest request = new HttpRequest(GroupUrlEnum.GROUP_MEMBER_QUERY, true);
        request.setType(GroupMemberBean.class);
        request.addParam("groupId", userId);
        requestHelper.send(request);

    }

    @Override
    public void onFailed(BaseRequest baseRequest, JSONObject jsonObject, boolean b) {

    }

    @Override
    public void onSuccess(BaseRequest baseRequest, Object result) {
        if (baseRequest.getEndpoint() == GroupUrlEnum.GROUP_MEMBER_QUERY) {
            if (result instanceof GroupMemberBean) {
                GroupMemberBean memberBean = (GroupMemberBean) result;
                List<GroupMemberBean.GroupUserSimplesBean> list = memberBean.getGroupUserSimples();
                List<GroupMember> member = new ArrayList<>();
                for (GroupMemberBean.GroupUserSimplesBean bean : list) {
                    // Each member keeps the server's user id and login name, with its logo URL
                    // parsed into the portrait Uri.
                    GroupMember mem = new GroupMember(bean.getUserId(), bean.getLoginName(), Uri.parse(bean.getUserLogoUrl()));
                    member.add(mem);
                }
                // The list is delivered even when it is empty. The callback is called without a
                // null check, so a callback must be set before the response arrives.
                callback.onCallback(member);
            }
        }
    }
}
