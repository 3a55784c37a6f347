/*
 * Sets up the application process before any screen runs. It installs multidex, sets login and URL
 * flags, initializes the session, login, signing and route helpers, and configures the shared
 * SessionManager. Only in the main process does it then initialize user info, the chat session and
 * the chat-card extension, and it initializes the web plugins last. The order matters:
 * SdkInfoHelper is initialized before the chat session reads its stored login token, and
 * currentUrlIndex is set before initRoutes uses it to pick the app key.
 */
package com.misavan.android.kkbuluo;

import android.content.Context;
import android.support.multidex.MultiDex;

import app.login.account.core.user.UserSession;
import app.login.LoginConfig;
import app.session.SessionManager;
import app.session.SignatureInterceptor;
import c.j.a.a.route.ActivityRoutes;
import com.misavan.android.lib.commonbusiness.route.RouteRegistry;

import com.android.bughdupdate.AppConfig;
import com.android.library.BaseApplication;
import com.android.library.util.KeyboardUtils;
import com.misavan.android.kkbuluo.chat.userinfo.UserInfoManager;
import com.misavan.android.lib.commonbusiness.MyApplication;
import com.misavan.android.lib.commonbusiness.network.errorhandling.SignConfig;
import com.misavan.android.lib.commonbusiness.login.CommonLoginActivity;
import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper;

import app.chat.session.ChatSessionManager;
import community.web.cache.WebCache;
import community.web.env.WebEnvironment;

public class App extends MyApplication {

    /**
     * Maps the main and login route paths to their activity classes, then configures the shared
     * SessionManager: a signature interceptor, LoginResultHandler as listener, and the app key
     * taken from platformUrls at currentUrlIndex (index 2 from onCreate, so the third entry). The
     * session starts paused and marked logged out.
     */
    private void initRoutes() {
        ActivityRoutes.putActivityClass(ActivityRoutes.mainPath, MainActivity.class);
        ActivityRoutes.putActivityClass(ActivityRoutes.loginPath, CommonLoginActivity.class);
        SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.setSignInterceptor(new SignatureInterceptor());
        sessionManager.addListener(new LoginResultHandler());
        sessionManager.setAppKey(platformUrls[currentUrlIndex]);
        sessionManager.pauseSession();
        SessionManager.getInstance().setLoggedIn(false);
    }

    private void initPlugins() {
        WebEnvironment.init(this);
        WebCache.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded during
        // application startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Both assignments come before super.onCreate(), so the values are already set when the
        // base class initializes.
        currentUrlIndex = 2;
        LoginConfig.enabled = false;
        super.onCreate();
        BaseApplication.appInitialized = true;
        RouteRegistry.init(this);
        // Passes the launcher icon and a value read from the manifest meta-data under the given
        // key.
        AppConfig.init(this,R.drawable.ic_launcher, KeyboardUtils.getMetaData(this,"com.tencent.rdm.appKey"),null);
        UserSession.init(this);
        SdkInfoHelper.init(this);
        SignConfig.init(this);
        initRoutes();
        // Chat setup runs only when the current process name equals the package name, so any other
        // process of the app skips it.
        if (getApplicationInfo().packageName.equals(ChatSessionManager.getCurrentProcessName(getApplicationContext()))){
            UserInfoManager.initialize(this);
            // UserInfoManager.initialize must run before getInstance() is handed to the chat
            // session, which also receives the login token stored by SdkInfoHelper.
            ChatSessionManager.getInstance().init2(this,SdkInfoHelper.getInstance().getLoginToken(),UserInfoManager.getInstance());
            RongExtensionHolder.registrar.register();
        }
        initPlugins();
    }
}
