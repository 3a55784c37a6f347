/*
 * Only the two portrait lookups and the loadGroupMembers callback return data. The other methods
 * return void, so any results they produce travel by other paths.
 */
package common.im.app.api.data.session;

import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;
import com.misavan.android.lib.lib_mim_rong.rong.db.GroupMember;
import com.misavan.android.lib.lib_mim_rong.rong.db.UserInfoBean;

import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * What the chat session asks of the app: user and group info for the chat caches, the local
 * database, and a fresh chat token when the saved one is refused.
 */
public interface SessionCallback {
    /**
     * Overloaded for the library's UserInfo and the local UserInfoBean.
     */
    String getPortraitUri(UserInfo user);

    String getPortraitUri(UserInfoBean user);

    void openDB();

    void closeDB();

    void loadGroupMembers(String groupId, SealAppContext.ResultCallback<List<GroupMember>> callback);

    void fetchRongToken();

    void getGroupInfo(String groupId);

    void getUserInfo(String userId);
}
