/*
 * Covers the rarer sign-in paths: a WeChat login for an unknown user, real-name certification with
 * a bad and then a valid id number, the user agreement loaded from the server into a web view, and
 * a login the server treats as expired. Each test drives screens through the SignInTestBase
 * helpers and checks the intent started next, the latest toast or dialog, or the account on the
 * shared BackendServer. The expired-login test also sets a global handler on AppActivityManager
 * and starts ARouter, since the login screen is reached through a route.
 */
package com.custom.lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.R;
import com.android.library.View.Activity.AppActivityManager;
import com.common.lib.login.bean.SimpleUserInfo;
import com.custom.lib.login.view.activity.BindPhoneNumActivity;
import com.custom.lib.login.view.activity.CreateRoleActivity;
import com.custom.lib.login.view.activity.ProtocolActivity;
import com.custom.lib.login.view.activity.PwdManageActivity;
import com.custom.lib.login.view.activity.RealNameCertificationActivity;
import com.misavan.android.lib.commonbusiness.login.CommonLoginActivity;
import com.misavan.android.lib.commonbusiness.network.lifecycle.LoginExpiredHandler;
import com.misavan.android.lib.commonbusiness.wechat.WeChatConstants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.drawable.ViewIds;
import server.Accounts;

/** WeChat login, real-name certification, the agreements and an expired login. */
public class SignInEdgesTest extends SignInTestBase {

    @Test
    public void weChatLoginOfANewUserBindsAPhoneThenCreatesTheRole() {
        CommonLoginActivity login = open(CommonLoginActivity.class, null);
        click(login, ViewIds.rl_quick_login_wx);
        // No WeChat app is installed in Robolectric, so the click only shows a toast; the test
        // then posts the login code on the bus itself.
        awaitToast("您未安装微信");
        // The code "c1" goes out on the same bus key the WeChat callback uses, which starts the
        // rest of the login.
        LiveDataBus.get().with(WeChatConstants.wxLoginCode, String.class).postValue("c1");
        Intent bind = started();
        assertEquals(BindPhoneNumActivity.class.getName(), bind.getComponent().getClassName());
        BindPhoneNumActivity phone = open(BindPhoneNumActivity.class, bind);
        sendAndTypeCode(phone, "13800000203");
        click(phone, ViewIds.btn_bind);
        Intent create = started();
        assertEquals(CreateRoleActivity.class.getName(), create.getComponent().getClassName());
        // The new user's nickname is built from a fixed prefix and the code, so "c1" shows up at
        // its end.
        assertEquals("微信用户c1", ((SimpleUserInfo) create.getParcelableExtra("simpleUserInfo")).getNickName());
    }

    @Test
    public void realNameIsCertifiedOnceConfirmed() {
        Accounts.User user = signedIn("13800001201", "secret1");
        RealNameCertificationActivity cert = open(RealNameCertificationActivity.class, null);
        type(cert, ViewIds.et_name, "张三");
        // Ten digits are refused on the client with a toast before anything is sent.
        type(cert, ViewIds.et_id_card, "1101011990");
        ((CheckBox) cert.findViewById(ViewIds.cb_agree)).setChecked(true);
        click(cert, ViewIds.btn_confirm);
        awaitToast("请输入正确的身份证号");
        type(cert, ViewIds.et_id_card, "11010119900101123X");
        click(cert, ViewIds.btn_confirm);
        // A valid 18-character number opens a confirm dialog, and certification is only sent once
        // its OK button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        awaitToast("实名认证成功");
        assertEquals("11010119900101123X", user.certNo);
    }

    @Test
    public void theUserAgreementIsShownFromTheServer() {
        ProtocolActivity protocol = open(ProtocolActivity.class, new Intent().putExtra("protocol_type", "user_protocol"));
        // The protocol fragment is added after the activity starts, so the test waits for it
        // before looking up its view.
        await(() -> protocol.getSupportFragmentManager().findFragmentById(ViewIds.fl_protocol) != null);
        View page = protocol.getSupportFragmentManager().findFragmentById(ViewIds.fl_protocol).getView();
        // The page is loaded from the server's answer with loadDataWithBaseURL, so the test waits
        // until such a load has been recorded.
        await(() -> webView(page) != null && shadowOf(webView(page)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView(page)).getLastLoadDataWithBaseURL().data.contains("<h3>用户协议</h3>"));
    }

    /** The system web view the X5 view draws with when its own core is absent. */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // Searches depth first and returns the first WebView found; the instanceof check in the
        // loop condition stops at leaves that are not view groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anExpiredLoginLeadsBackToTheLoginScreen() {
        // Without this global handler the expired answer would not be turned into an alert.
        AppActivityManager.getInstance().setGlobalHandler(new LoginExpiredHandler());
        // The alert's positive button navigates by route, so ARouter must be started for this
        // test's application.
        startRoutes();
        PwdManageActivity manage = open(PwdManageActivity.class, null);
        // No account is signed in here; the test waits for the alert the manage screen's request
        // leads to.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(CommonLoginActivity.class.getName(), started().getComponent().getClassName());
        // Going back to login also finishes the screen that got the expired answer.
        assertTrue(manage.isFinishing());
    }
}
