/*
 * Holds a login token and a game token in memory for the whole process and persists them in the
 * "my_user_info" shared preferences. init must receive a Context before getInstance, which
 * otherwise throws. The first getInstance creates the single instance and loads both tokens from
 * preferences. The setters change only the in-memory copies until commit or saveTokens writes them
 * back. clearTokens empties the stored values without touching the cached fields.
 */
package com.misavan.android.lib.commonbusiness.login;

import android.content.Context;
import android.content.SharedPreferences;

import app.login.account.core.user.UserSession;

public class SdkInfoHelper {
    private static Context appContext;
    private static SdkInfoHelper instance;
    private String gameToken;
    private String loginToken;

    public static void init(Context context) {
        appContext = context;
    }

    /**
     * The tokens are read from preferences only when the instance is first created. Call
     * loadTokens to pick up values written to preferences later.
     */
    public static SdkInfoHelper getInstance() {
        if (appContext == null) {
            throw new RuntimeException("must call init first");
        } else {
            if (instance == null) {
                instance = new SdkInfoHelper();
                instance.loadTokens();
            }
            return instance;
        }
    }

    /**
     * The values written here match the defaults in loadTokens, so a reload afterwards gives a
     * null login token and an empty game token.
     */
    public void clearTokens() {
        SharedPreferences sp = appContext.getSharedPreferences("my_user_info", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("LOGIN_TOKEN", null);
        editor.putString("GAME_TOKEN", "");
        editor.commit();
    }

    public void setGameToken(String gameToken) {
        this.gameToken = gameToken;
    }

    public void loadTokens() {
        SharedPreferences sp = appContext.getSharedPreferences("my_user_info", 0);
        loginToken = sp.getString("LOGIN_TOKEN", null);
        gameToken = sp.getString("GAME_TOKEN", "");
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getGameToken() {
        return this.gameToken;
    }

    public String getLoginToken() {
        return this.loginToken;
    }

    public void setToken(String gameToken) {
        setGameToken(gameToken);
    }

    /** The signed-in user, as the session holds it. */
    public String getUserId() {
        return UserSession.getInstance().getUserId();
    }

    public void commit() {
        saveTokens();
    }

    /**
     * Editor.commit writes synchronously, so both tokens are on disk when this returns.
     */
    public void saveTokens() {
        SharedPreferences sp = appContext.getSharedPreferences("my_user_info", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("LOGIN_TOKEN", loginToken);
        editor.putString("GAME_TOKEN", gameToken);
        editor.commit();
    }
}
