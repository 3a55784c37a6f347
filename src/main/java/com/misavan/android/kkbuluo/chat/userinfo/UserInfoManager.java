/*
 * Supplies names and portraits for chat users and groups, and pushes every answer into the RongIM
 * info caches. It answers from an in-memory map first, then a local database, then the server.
 * openDB must run first: it opens the database, starts a background thread whose Handler runs all
 * queued database work, fetches the DAOs and registers callbacks on the fetcher singletons.
 * closeDB undoes all of this, and before openDB or after closeDB every method that posts to the
 * handler returns without acting. It also fetches an encrypted RongIM token, decrypts it and
 * connects.
 */
package com.misavan.android.kkbuluo.chat.userinfo;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.login.account.core.user.UserSession;
import common.im.app.api.data.session.SessionCallback;

import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.http.ResultListener;
import com.android.library.net.callback.BaseRequest;
import com.android.library.util.Logger;
import com.android.library.util.TripleDesDecryptor;
import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;
import com.misavan.android.lib.commonbusiness.login.bean.CommonLoginUrlEnum;
import com.misavan.android.lib.commonbusiness.login.bean.RongTokenBean;
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext;
import com.misavan.android.lib.lib_mim_rong.rong.db.DBManager;
import com.misavan.android.lib.lib_mim_rong.rong.db.Friend;
import com.misavan.android.lib.lib_mim_rong.rong.db.FriendDao;
import com.misavan.android.lib.lib_mim_rong.rong.db.GroupMember;
import com.misavan.android.lib.lib_mim_rong.rong.db.GroupMemberDao;
import com.misavan.android.lib.lib_mim_rong.rong.db.Groups;
import com.misavan.android.lib.lib_mim_rong.rong.db.GroupsDao;
import com.misavan.android.lib.lib_mim_rong.rong.db.UserInfoBean;
import com.misavan.android.lib.lib_mim_rong.rong.server.utils.NLog;

import org.greenrobot.greendao.query.QueryBuilder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class UserInfoManager implements SessionCallback, ResultListener {

    /**
     * Set only by initialize, so getInstance returns null before that.
     */
    private static UserInfoManager instance;
    private final Context context;
    private DBManager dbManager = null;
    /**
     * getUserInfo reads this before any database work. It is created empty in openDB and dropped
     * in closeDB.
     */
    private LinkedHashMap<String, UserInfo> userInfoCache;
    private FriendDao friendDao;
    private GroupsDao groupsDao;
    private GroupMemberDao groupMemberDao;
    /**
     * Bound to handlerThread's looper, so posted database work runs one task at a time, in posting
     * order, off the caller's thread.
     */
    private Handler handler;
    private HandlerThread handlerThread;

    private WrapperHttpHelper requestHelper = new WrapperHttpHelper(this);

    public UserInfoManager(Context context) {
        this.context = context;

    }

    /**
     * @param context context.
     */
    public static void initialize(Context context) {
        Logger.info("SealUserInfoManager init");
        // initialize does not open the database; openDB must still be called before lookups do
        // anything.
        instance = new UserInfoManager(context);
    }

    private void insertGroup(final Groups groups) {
        if (groupsDao != null && groups != null) {
            // insertOrReplace overwrites a row with the same key, so saving a group twice leaves
            // one row.
            groupsDao.insertOrReplace(groups);
        }
    }

    private FriendDao getFriendDao2() {
        // Returns null while the database is not open or has no session. The cached DAO then stays
        // null, and the lookups below return null.
        if (dbManager != null && dbManager.getDaoSession() != null) {
            return dbManager.getDaoSession().getFriendDao();
        }
        return null;
    }

    private GroupMemberDao getGroupMemberDao2() {
        if (dbManager != null && dbManager.getDaoSession() != null) {
            return dbManager.getDaoSession().getGroupMemberDao();
        }
        return null;
    }

    private GroupsDao getGroupsDao2() {
        if (dbManager != null && dbManager.getDaoSession() != null) {
            return dbManager.getDaoSession().getGroupsDao();
        }
        return null;
    }

    public static UserInfoManager getInstance() {
        return instance;
    }

    @Override
    public String getPortraitUri(UserInfo user) {
        String portraitUri = null;
        // A null user, a null Uri and an empty string all end as an empty string, so callers never
        // get null.
        if (user != null && user.getPortraitUri() != null && !TextUtils.isEmpty(user.getPortraitUri().toString())) {
            portraitUri = user.getPortraitUri().toString();
        }
        return portraitUri != null ? portraitUri : "";
    }

    @Override
    public String getPortraitUri(UserInfoBean user) {
        String portraitUri = null;
        if (user != null) {
            if (user.getPortraitUri() != null) {
                portraitUri = user.getPortraitUri();
            }
        }
        return portraitUri != null ? portraitUri : "";
    }

    public String avatarUrlOf(GroupMember member) {
        // Unlike the two overrides, member itself must not be null; only a null portrait falls
        // back to an empty string.
        Uri portrait = member.getPortraitUri();
        return portrait != null ? portrait.toString() : "";
    }

    @Override
    public void closeDB() {
        Logger.info("SealUserInfoManager closeDB");
        // A task already running on the handler thread may see these DAO fields turn null; the
        // posted tasks check their DAO before use.
        if (dbManager != null) {
            dbManager.uninit();
            dbManager = null;
            friendDao = null;
            groupsDao = null;
            groupMemberDao = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
            handler = null;
        }

        if (userInfoCache != null) {
            userInfoCache.clear();
            userInfoCache = null;
        }


        // Clearing the fetchers' callbacks keeps network responses that arrive later from
        // refreshing RongIM through this closed manager.
        UserInfoFetcher.getInstance(context).setCallback((UserInfoFetcher.UserInfoCallback) null);
        GroupInfoFetcher.getInstance(context).setFriendFetcher((GroupInfoFetcher.GroupInfoCallback) null);
        FriendListFetcher.getInstance(context).setCallback((SealAppContext.ResultCallback) null);
        GroupMemberFetcher.getInstance(context).setCallback((SealAppContext.ResultCallback) null);
    }

    public void loadFriends(SealAppContext.ResultCallback<List<Friend>> callback) {
        // The database is not read here. The result comes only from the server, through
        // FriendListFetcher's shared callback.
        FriendListFetcher.getInstance(context).setCallback(callback);
        FriendListFetcher.getInstance(context).fetchFriends();
    }

    public void saveGroup(final Groups group) {
        // With no open database there is no handler, so the save is dropped without notice.
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                insertGroup(group);
            }
        });

    }

    /**
     * 删除本地保存的该群组成员
     */
    public void deleteGroupMembers(final String groupId) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (groupMemberDao != null) {
                    QueryBuilder qb = groupMemberDao.queryBuilder();
                    qb.where(GroupMemberDao.Properties.GroupId.eq((Object) groupId));
                    // Deletes every stored member row of this group in one statement. Entities
                    // already held in greenDAO's identity scope are not detached.
                    qb.buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    public void deleteGroup(final Groups group) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (groupsDao != null) {
                    groupsDao.delete(group);
                }
            }
        });

    }

    public void loadFriend(final String userId, final SealAppContext.ResultCallback<Friend> callback) {
        // An empty id fails at once with onError(null) on the calling thread. A missing handler
        // returns with no callback at all.
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.onError(null);
            }
            return;
        }
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Friend result = null;
                if (friendDao != null) {
                    QueryBuilder qb = friendDao.queryBuilder();
                    qb.where(FriendDao.Properties.UserId.eq((Object) userId));
                    // unique returns null when no row matches and throws if more than one does, so
                    // a user id must appear at most once in the friend table.
                    result = (Friend) qb.unique();
                }
                if (callback != null) {
                    if (result != null) {
                        callback.onCallback(result);
                    } else {
                        // A missing friend and a database closed after posting both end in onFail.
                        callback.onFail("Appointed UserInfo does not existed.");
                    }
                }
            }
        });
    }

    @Override
    public void loadGroupMembers(String groupId, SealAppContext.ResultCallback<List<GroupMember>> callback) {
        // Goes straight to the server; the local member table is not read here.
        GroupMemberFetcher.getInstance(context).setCallback(callback);
        GroupMemberFetcher.getInstance(context).fetchMembers(groupId);
    }

    /**
     * 从服务端获取RCToken，结果在 onSuccess 中处理
     */
    @Override
    public void fetchRongToken() {
        HttpRequest request = new HttpRequest(CommonLoginUrlEnum.RCLOUD_TLS_USER_TOKEN_GET, true);
        request.setType(RongTokenBean.class);
        // Needs a signed-in UserSession, because its current login key is sent with the request.
        request.addParam("loginKey", UserSession.getInstance().getLoginKey());
        requestHelper.send(request);

    }

    /**
     * Queries on the calling thread; getUserInfo calls it from the handler thread. Returns null
     * for an empty id or a closed database.
     */
    public Friend findFriend(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        if (friendDao != null) {
            QueryBuilder qb = friendDao.queryBuilder();
            qb.where(FriendDao.Properties.UserId.eq((Object) userId));
            Friend result = (Friend) qb.unique();
            return result;
        }
        return null;
    }

    public List<GroupMember> findGroupMembers(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        if (groupMemberDao != null) {
            QueryBuilder qb = groupMemberDao.queryBuilder();
            qb.where(GroupMemberDao.Properties.UserId.eq((Object) groupId));
            // An empty match comes back as an empty list, not null, so callers must also check the
            // size.
            List<GroupMember> result = qb.list();
            return result;
        }
        return null;
    }

    public Groups findGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        if (groupsDao != null) {
            // load looks up by primary key, so the group id is the table key.
            Groups result = groupsDao.load(groupId);
            return result;
        }
        return null;
    }

    @Override
    public void openDB() {
        Logger.info("SealUserInfoManager openDB");
        // Does nothing when the database is already open, so repeated calls neither start a second
        // thread nor replace the callbacks.
        if (dbManager == null || !dbManager.isInitialized()) {
            dbManager = DBManager.init(context);
            handlerThread = new HandlerThread("sealUserInfoManager");
            // The thread must be started before getLooper is read, or there is no looper to bind
            // the handler to.
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            friendDao = getFriendDao2();
            groupsDao = getGroupsDao2();
            groupMemberDao = getGroupMemberDao2();
            userInfoCache = new LinkedHashMap<>();
            // Registering last means a network result can only be handled once the cache and DAOs
            // exist.
            registerCallbacks();
        }
    }

    /**
     * Wires only the user and group info fetchers. The friend and member callbacks are set per
     * call by loadFriends and loadGroupMembers.
     */
    public void registerCallbacks() {
        UserInfoFetcher.getInstance(context).setCallback(new UserInfoFetcher.UserInfoCallback() {
            @Override
            public void onLoaded(UserInfo userInfo) {
                if (userInfo == null) {
                    return;
                }
                // Null results are skipped, and the update is applied only while RongIM has an
                // instance.
                if (RongIM.getInstance() != null) {
                    NLog.d("SealUserInfoManager", "SealUserInfoManager getUserInfo from network " + userInfo.getUserId() + " " + userInfo.getName() + " " + userInfo.getPortraitUri());
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
            }
        });
        GroupInfoFetcher.getInstance(context).setFriendFetcher(new GroupInfoFetcher.GroupInfoCallback() {
            @Override
            public void onLoaded(Group group) {
                if (group == null) {
                    return;
                }
                if (RongIM.getInstance() != null) {
                    NLog.d("SealUserInfoManager", "SealUserInfoManager getGroupInfo from network " + group.getId() + " " + group.getName() + " " + group.getPortraitUri());
                    RongIM.getInstance().refreshGroupInfoCache(group);
                }
            }
        });

    }

    @Override
    public void getGroupInfo(final String groupId) {
        Logger.debug("群组信息    groupsId=" + groupId);
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler thread. A stored group goes to RongIM at once; otherwise the
                // server is asked, and the answer arrives later through the callback set in
                // registerCallbacks.
                Groups groups = findGroup(groupId);
                if (groups != null) {
                    // A stored group without a portrait gets a null Uri rather than a parsed empty
                    // string.
                    Group group = new Group(groupId, groups.getName(), groups.getPortraitUri() != null ? Uri.parse(groups.getPortraitUri()) : null);
                    RongIM.getInstance().refreshGroupInfoCache(group);
                    NLog.d("SealUserInfoManager", "SealUserInfoManager getGroupInfo from db " + groupId + " " + group.getName() + " " + group.getPortraitUri());
                } else {
                    GroupInfoFetcher.getInstance(context).fetchGroup(groupId);
                }
            }
        });
    }

    @Override
    public void getUserInfo(final String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // The in-memory map is checked on the caller's thread, so a hit refreshes RongIM
        // immediately without posting to the handler.
        if (userInfoCache != null) {
            UserInfo cache = userInfoCache.get(userId);
            if (cache != null) {
                RongIM.getInstance().refreshUserInfoCache(cache);
                NLog.d("SealUserInfoManager", "SealUserInfoManager getUserInfo from cache " + userId + " " + cache.getName() + " " + cache.getPortraitUri());
                return;
            }
        }
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Lookup order is the friend table, then the group member table, then the server;
                // the first source that has the id wins.
                Friend friend = findFriend(userId);
                if (friend != null) {
                    String nickName = null;
                    nickName = friend.getName();
                    // When a friend has a display name set, it replaces the account name shown in
                    // chat.
                    if (friend.isExitsDisplayName()) {
                        nickName = friend.getDisplayName();
                    }
                    UserInfo info = new UserInfo(friend.getUserId(), nickName, friend.getPortraitUri());
                    NLog.d("SealUserInfoManager", "SealUserInfoManager getUserInfo from Friend db " + userId + " " + info.getName() + " " + info.getPortraitUri());
                    RongIM.getInstance().refreshUserInfoCache(info);
                } else {
                    List<GroupMember> groupMembers = findGroupMembers(userId);
                    if (groupMembers != null && groupMembers.size() > 0) {
                        // Members are matched by user id, and the first row is used when the
                        // person appears in several groups.
                        GroupMember member = groupMembers.get(0);
                        UserInfo info = new UserInfo(member.getUserId(), member.getName(), member.getPortraitUri());
                        NLog.d("SealUserInfoManager", "SealUserInfoManager getUserInfo from GroupMember db " + userId + " " + info.getName() + " " + info.getPortraitUri());
                        RongIM.getInstance().refreshUserInfoCache(info);
                    } else {
                        // The result reaches RongIM through the UserInfoFetcher callback
                        // registered in openDB. Nothing is saved locally on this path.
                        UserInfoFetcher.getInstance(context).fetchUserInfo(userId);
                    }
                }
            }
        });
    }

    @Override
    public void onFailed(BaseRequest baseRequest, JSONObject jsonObject, boolean b) {

    }

    @Override
    public void onSuccess(BaseRequest baseRequest, Object result) {
        // Only the token endpoint is handled here. Any exception from decryption, storage or
        // connecting is caught and printed, so it does not propagate out of onSuccess.
        if (baseRequest.getEndpoint() == CommonLoginUrlEnum.RCLOUD_TLS_USER_TOKEN_GET) {
            try {
                if (result instanceof RongTokenBean) {
                    RongTokenBean bean = (RongTokenBean) result;
                    // The token arrives encrypted. It is decrypted with Triple DES using the
                    // session's secret key to give the plain RongIM token.
                    TripleDesDecryptor mDecryptor = new TripleDesDecryptor(UserSession.getInstance().getSecretKey());
                    String token = mDecryptor.decrypt(bean.getRCloudInfo().getUserToken());
                    if (!TextUtils.isEmpty(token)) {
                        // The token is stored and saved before connecting. An empty decrypted
                        // token skips both storage and connection.
                        SdkInfoHelper.getInstance().setLoginToken(token);
                        SdkInfoHelper.getInstance().saveTokens();
                        RongIM.connect(token, SealAppContext.getInstance().getConnectCallback());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
