/*
 * Holds session strings in a process-wide singleton map, mirrored into private SharedPreferences
 * once init has run. Every setter goes through put, which updates the map and, when prefs exist,
 * writes the key in the background with apply; the getters read only the map. Several names share
 * one key, such as getKey and getSecretKey, or getUserId and getPlatformUserId, so either name
 * reads the same value.
 */
package app.login.account.core.user;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's ids and keys, in three sets: the app's own (default signing, 3DES key),
 * the one-auth account, and the platform user. Kept in the "user_session" preferences once init
 * has run, in memory before that.
 */
public class UserSession {
    private static UserSession instance;
    /**
     * Null until init runs; while it is null, put and clear touch only the in-memory map.
     */
    private static SharedPreferences prefs;
    private final Map<String, String> values = new HashMap<>();

    public static void init(Context context) {
        prefs = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
        // The map is replaced by the stored copy, so anything set before init and not yet stored
        // is dropped; call init before any setter.
        getInstance().values.clear();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            // A stored value of another type becomes text through String.valueOf, so it reads back
            // as its string form.
            getInstance().values.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    /**
     * Synchronized so two threads can't each build their own instance.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    private void put(String key, String value) {
        values.put(key, value);
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * Empties both the map and the preferences, so every id and key in all three sets is gone at
     * once.
     */
    public void clear() {
        values.clear();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    /**
     * Reads the kkUserId key, the same one setKkUserId writes.
     */
    public String getAuthedUserId() { return values.get("kkUserId"); }
    public void setKkUserId(String id) { put("kkUserId", id); }
    public String getLoginKey() { return values.get("kkLoginKey"); }
    public void setLoginKey(String key) { put("kkLoginKey", key); }
    /**
     * The Kk-prefixed setters only forward, so both names write the same key.
     */
    public void setKkLoginKey(String key) { setLoginKey(key); }
    public String getSignKey() { return values.get("kkSignKey"); }
    public void setSignKey(String key) { put("kkSignKey", key); }
    public void setKkSignKey(String key) { setSignKey(key); }
    /** The 3DES key that decrypts secrets the server sends this user. */
    public String getKey() { return values.get("kkCryptKey"); }
    public String getSecretKey() { return getKey(); }
    public void setCryptKey(String key) { put("kkCryptKey", key); }
    public void setKkCryptKey(String key) { setCryptKey(key); }

    public String getOneAuthId() { return values.get("oneAuthId"); }
    public void setOneAuthId(String id) { put("oneAuthId", id); }
    public String getOneAuthLoginKey() { return values.get("oneAuthLoginKey"); }
    public void setOneAuthLoginKey(String key) { put("oneAuthLoginKey", key); }
    public String getOneAuthSignKey() { return values.get("oneAuthSignKey"); }
    public void setOneAuthSignKey(String key) { put("oneAuthSignKey", key); }
    public void setOneAuthCryptKey(String key) { put("oneAuthCryptKey", key); }

    public String getUserId() { return values.get("userId"); }
    public void setUserId(String id) { put("userId", id); }
    public String getPlatformUserId() { return getUserId(); }
    public String getPlatformLoginKey() { return values.get("userLoginKey"); }
    public void setUserLoginKey(String key) { put("userLoginKey", key); }
    public String getPlatformSignKey() { return values.get("userSignKey"); }
    public void setUserSignKey(String key) { put("userSignKey", key); }
    public void setUserCryptKey(String key) { put("userCryptKey", key); }
    public void setPlatformLoginKey(String key) { setUserLoginKey(key); }
    public void setPlatformSignKey(String key) { setUserSignKey(key); }
    public void setPlatformCryptKey(String key) { setUserCryptKey(key); }
    public void setCell(String cell) { put("cell", cell); }
    public void setLoginName(String name) { put("loginName", name); }
    public void setUserName(String name) { put("userName", name); }
    public void setUserLogoUrl(String url) { put("userLogoUrl", url); }
    public void setAppSdkId(String id) { put("appSdkId", id); }
    public void setUserSig(String sig) { put("userSig", sig); }
    public void setIdentifier(String id) { put("identifier", id); }
    /**
     * Reads oneAuthId, so the account id is the one-auth id.
     */
    public String getAccountId() { return getOneAuthId(); }

    /** Values are written as they are set; this only waits for the preferences to reach disk. */
    public void save() {
        if (prefs != null) {
            prefs.edit().commit();
        }
    }

    /**
     * Returns the same object as getInstance; there is one session per process.
     */
    public static UserSession getCurrentUser() {
        return getInstance();
    }
}
