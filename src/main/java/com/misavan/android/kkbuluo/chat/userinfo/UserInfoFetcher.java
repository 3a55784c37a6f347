/*
 * Looks up display info for one chat id and reports it as a UserInfo, covering both ordinary users
 * and guilds. fetchUserInfo picks the endpoint from the id's prefix and sends an asynchronous
 * request. onSuccess checks which endpoint answered, builds a UserInfo from the matching bean and
 * passes it to the registered callback. Guild results get the prefix added back, so the reported
 * id matches the id that was asked about.
 */
package com.misavan.android.kkbuluo.chat.userinfo;

import android.content.Context;
import android.net.Uri;

import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.http.ResultListener;
import com.android.library.net.callback.BaseRequest;

import io.rong.contactcard.config.MineUrlEnum;
import io.rong.contactcard.config.bean.GuildInfoChatBean;
import io.rong.contactcard.config.bean.UserChatInfoBean;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

/**
 * 用户信息提供者
 */
public class UserInfoFetcher implements ResultListener {

    private static UserInfoFetcher instance;
    private WrapperHttpHelper requestHelper = new WrapperHttpHelper(this);
    /**
     * When this is null, results are parsed and then dropped; both result branches check it before
     * calling.
     */
    private UserInfoCallback callback;

    private UserInfoFetcher(Context context) {
    }

    public static UserInfoFetcher getInstance(Context cxt) {
        if (instance == null) {
            instance = new UserInfoFetcher(cxt);
        }
        return instance;
    }

    public void setCallback(UserInfoCallback callback) {
        this.callback = callback;
    }

    public void fetchUserInfo(String userId) {
        // Ids that begin with K_ name a guild, so K_42 queries guild 42. All other ids are sent as
        // user ids.
        if (userId.startsWith("K_")) {
            //公会信息
            HttpRequest request = new HttpRequest(MineUrlEnum.GUILD_SIMPLE_INFO_QUERY, true);
            // replace removes every K_ in the string, not only the leading one, so a guild id must
            // not itself contain K_.
            request.addParam("guildId", userId.replace("K_", ""));
            request.setType(GuildInfoChatBean.class);
            requestHelper.send(request);
        } else {
            HttpRequest request = new HttpRequest(MineUrlEnum.USER_SIMPLE_INFO_QUERY, true);
            request.addParam("userId", userId);
            request.setType(UserChatInfoBean.class);
            requestHelper.send(request);
        }
    }

    @Override
    public void onFailed(BaseRequest baseRequest, JSONObject jsonObject, boolean b) throws Exception {

    }

    @Override
    public void onSuccess(BaseRequest baseRequest, Object result) {
        // The two endpoint checks are independent; a response matches at most one of them.
        if (baseRequest.getEndpoint() == MineUrlEnum.USER_SIMPLE_INFO_QUERY) {
            if (result instanceof UserChatInfoBean) {
                UserChatInfoBean bean = (UserChatInfoBean) result;
                UserChatInfoBean.UserSimpleBean userSimple = bean.getUserSimple();
                UserInfo userInfo = new UserInfo(userSimple.getUserId(), userSimple.getLoginName(), Uri.parse(userSimple.getUserLogoUrl()));
                if (callback != null) {
                    callback.onLoaded(userInfo);
                }
            }
        }

        if (baseRequest.getEndpoint() == MineUrlEnum.GUILD_SIMPLE_INFO_QUERY) {
            if (result instanceof GuildInfoChatBean) {
                GuildInfoChatBean bean = (GuildInfoChatBean) result;
                // Adding K_ again restores the chat id form, so guild 42 is reported as K_42, the
                // same id the caller passed in.
                UserInfo userInfo = new UserInfo("K_" + bean.getGuildId(), bean.getGuildName(), Uri.parse(bean.getGuildLogoUrl()));
                if (callback != null) {
                    callback.onLoaded(userInfo);
                }
            }
        }
    }

    /**
     * Receives one UserInfo per successful response, for users and guilds alike.
     */
    public static interface UserInfoCallback {
        void onLoaded(UserInfo userInfo);
    }
}
