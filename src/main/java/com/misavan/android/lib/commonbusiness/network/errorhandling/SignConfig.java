/*
 * Lazily created singleton holding the app id, key, signing salt and version read by the
 * request-signing code. init must be given a Context first, or getInstance throws. The values are
 * fixed field initializers with no setters, and getKey and getAppKey return the same value.
 */
package com.misavan.android.lib.commonbusiness.network.errorhandling;

import android.content.Context;

public class SignConfig {
    /**
     * Only tested for null in getInstance; nothing here reads the Context itself.
     */
    private static Context appContext;
    private static SignConfig instance;
    private String appId = "YOUR_APP_ID";
    private String appKey = "YOUR_APP_KEY";
    private String salt = "YOUR_SIGN_SALT";
    private String version = "1.0 ";

    public static void init(Context context) {
        appContext = context;
    }

    public static SignConfig getInstance() {
        if (appContext == null) {
            throw new RuntimeException("must call init first");
        } else {
            if (instance == null) {
                instance = new SignConfig();
            }
            return instance;
        }
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getKey() {
        return this.appKey;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getSalt() {
        return this.salt;
    }

    public String getVersion() {
        return this.version;
    }
}
