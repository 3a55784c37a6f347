/*
 * Runs each sign-in job from its screen through the shared BackendServer and back to what the
 * screen shows: password login, the checks done before sending and the server's refusal, register
 * by phone then password, SMS quick login and password recovery. Codes are read from the server's
 * record of the last code sent to a cell, so the SMS flows need no real messages. Where a job
 * spans two screens, the intent from started() is passed on to open the second.
 */
package com.custom.lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.custom.lib.login.view.activity.CreateRoleActivity;
import com.custom.lib.login.view.activity.FindPwdNextActivity;
import com.custom.lib.login.view.activity.FindPwdPhoneActivity;
import com.custom.lib.login.view.activity.PhoneQuickLoginActivity;
import com.custom.lib.login.view.activity.RegisterPhoneActivity;
import com.custom.lib.login.view.activity.RegisterPwdActivity;
import com.misavan.android.lib.commonbusiness.login.CommonLoginActivity;

import org.junit.Test;

import app.drawable.ViewIds;
import app.login.account.core.user.UserSession;
import server.Accounts;

/** One run per sign-in job, from its screen to the stand-in and back to what the screen shows. */
public class SignInJobsTest extends SignInTestBase {


    @Test
    public void passwordLoginOpensTheMainScreen() {
        // Adding one role lets the login go straight to the main screen instead of role creation.
        Accounts.User user = server.accounts.add("13800000101", "secret1");
        server.signIn.addRole(user, "阿明", "M", false);
        CommonLoginActivity login = open(CommonLoginActivity.class, null);
        type(login, ViewIds.et_login_mobile, "13800000101");
        type(login, ViewIds.view_pwd, "secret1");
        click(login, ViewIds.btn_login);
        assertEquals(Activity.class.getName(), started().getComponent().getClassName());
        // The session is expected to hold the one-auth login key the server issued to this
        // account.
        assertEquals(user.oneAuth.loginKey, UserSession.getInstance().getOneAuthLoginKey());
    }

    @Test
    public void passwordLoginRefusesBadInputAndShowsTheServersRefusal() {
        CommonLoginActivity login = open(CommonLoginActivity.class, null);
        // A seven-digit number is refused on the client before anything is sent.
        type(login, ViewIds.et_login_mobile, "1380000");
        type(login, ViewIds.view_pwd, "secret1");
        click(login, ViewIds.btn_login);
        awaitToast("请输入正确的手机号");
        type(login, ViewIds.et_login_mobile, "13800000102");
        // A three-character password is refused by the length check, also before sending.
        type(login, ViewIds.view_pwd, "123");
        click(login, ViewIds.btn_login);
        awaitToast("密码长度为6-20位");
        // A well-formed but wrong password reaches the server, whose refusal is shown as a toast.
        type(login, ViewIds.view_pwd, "wrong-pw");
        click(login, ViewIds.btn_login);
        awaitToast("手机号或密码错误");
        // None of the three attempts may have started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerByPhoneThenPasswordLeadsToRoleCreation() {
        RegisterPhoneActivity phone = open(RegisterPhoneActivity.class, null);
        type(phone, ViewIds.et_register_mobile, "13800000201");
        click(phone, ViewIds.btn_register_verify);
        awaitToast("验证码已发送，请注意查收");
        // The code typed is the one the server recorded for this cell, read after the sent toast
        // confirms the request went out.
        type(phone, ViewIds.et_register_verify, server.signIn.lastCode("13800000201"));
        ((CheckBox) phone.findViewById(ViewIds.cb_register)).setChecked(true);
        click(phone, ViewIds.btn_register);
        Intent next = started();
        assertEquals(RegisterPwdActivity.class.getName(), next.getComponent().getClassName());
        RegisterPwdActivity pwd = open(RegisterPwdActivity.class, next);
        type(pwd, ViewIds.et_register_pwd, "secret2");
        type(pwd, ViewIds.et_register_pwd_confirm, "secret2");
        click(pwd, ViewIds.btn_register);
        assertEquals(CreateRoleActivity.class.getName(), started().getComponent().getClassName());
        // The server holds the account under the cell with the password from the second screen.
        assertEquals("secret2", server.accounts.user("13800000201").password);
    }

    @Test
    public void smsQuickLoginOfANewNumberGoesOnToRoleCreation() {
        PhoneQuickLoginActivity quick = open(PhoneQuickLoginActivity.class, null);
        type(quick, ViewIds.et_login_mobile, "13800000301");
        click(quick, ViewIds.btn_login_verify);
        awaitToast("验证码已发送，请注意查收");
        type(quick, ViewIds.et_login_verify, server.signIn.lastCode("13800000301"));
        click(quick, ViewIds.btn_login);
        // An SMS login for a cell with no account goes on to role creation, as after a
        // registration.
        assertEquals(CreateRoleActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void findPasswordSetsTheNewOneAndClosesBothSteps() {
        // The account must exist beforehand, since recovery only works for a known cell.
        server.accounts.add("13800000401", "old-secret");
        FindPwdPhoneActivity phone = open(FindPwdPhoneActivity.class, null);
        type(phone, ViewIds.et_register_mobile, "13800000401");
        click(phone, ViewIds.btn_register_verify);
        awaitToast("验证码已发送，请注意查收");
        type(phone, ViewIds.et_register_verify, server.signIn.lastCode("13800000401"));
        click(phone, ViewIds.btn_next);
        FindPwdNextActivity next = open(FindPwdNextActivity.class, started());
        type(next, ViewIds.et_register_pwd, "new-secret");
        type(next, ViewIds.et_register_pwd_confirm, "new-secret");
        click(next, ViewIds.btn_register);
        awaitToast("重置密码成功！");
        // The second step returns RESULT_OK so the first step can close as well.
        assertEquals(Activity.RESULT_OK, shadowOf(next).getResultCode());
        assertEquals("new-secret", server.accounts.user("13800000401").password);
    }
}
