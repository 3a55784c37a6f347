/*
 * Walks the account screens (one-click register, role creation and choice, setting and changing a
 * password, binding and changing the phone) as a user would, using the SignInTestBase helpers.
 * Each test opens a screen, types and clicks through Robolectric, waits for a toast or a started
 * intent, and then checks the account state held by the shared BackendServer. Where one screen
 * starts the next, the intent from started() is passed to open() so the next screen gets the same
 * extras.
 */
package com.custom.lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.common.lib.login.bean.VerifyPhoneBean;
import com.custom.lib.login.view.activity.BindPhoneNumActivity;
import com.custom.lib.login.view.activity.BindPhoneSuccessActivity;
import com.custom.lib.login.view.activity.ChangePhoneActivity;
import com.custom.lib.login.view.activity.CreateRoleActivity;
import com.custom.lib.login.view.activity.CreateRoleCompleteActivity;
import com.custom.lib.login.view.activity.ModifyPwdActivity;
import com.custom.lib.login.view.activity.PwdManageActivity;
import com.custom.lib.login.view.activity.QuickRegisterActivity;
import com.custom.lib.login.view.activity.SelectRoleActivity;
import com.custom.lib.login.view.activity.SetPwdPhoneActivity;
import com.custom.lib.login.view.activity.ShowBindPhoneActivity;
import com.custom.lib.login.view.activity.VerifyPhoneActivity;

import org.junit.Test;

import app.drawable.ViewIds;
import server.Accounts;

/** The account screens: one-click register, roles, passwords and the bound phone. */
public class AccountScreensTest extends SignInTestBase {


    @Test
    public void oneClickRegisterTakesTheProposedNameAndPassword() {
        QuickRegisterActivity quick = open(QuickRegisterActivity.class, null);
        EditText account = quick.findViewById(ViewIds.et_quick_register_account);
        // The screen fetches its proposed account name from the server when it opens, so the test
        // waits until the field is filled.
        await(() -> account.length() > 0);
        ((CheckBox) quick.findViewById(ViewIds.cb_register)).setChecked(true);
        click(quick, ViewIds.btn_register);
        // Registering does not open the main screen; it leads to role creation.
        assertEquals(CreateRoleActivity.class.getName(), started().getComponent().getClassName());
        // The account is stored under the proposed name the screen showed.
        assertNotNull(server.accounts.user(account.getText().toString()));
    }

    @Test
    public void aCreatedRoleGetsItsProfileCompletedThenTheMainScreen() {
        Accounts.User user = signedIn("13800000601", "secret1");
        CreateRoleActivity create = open(CreateRoleActivity.class, null);
        type(create, ViewIds.et_nick_name, "小红");
        click(create, ViewIds.iv_female);
        click(create, ViewIds.btn_confirm);
        awaitToast("创建成功");
        // The complete screen is opened with the intent the create screen started, so it gets the
        // extras the create screen passed on.
        CreateRoleCompleteActivity complete = open(CreateRoleCompleteActivity.class, started());
        ((TextView) complete.findViewById(ViewIds.tv_birthday)).setText("2000-01-02");
        click(complete, ViewIds.btn_start);
        // The base class maps the main route to plain Activity, so reaching the main screen shows
        // up as Activity.
        assertEquals(Activity.class.getName(), started().getComponent().getClassName());
        // In the profile array the server returns, index 2 holds the birthday and index 1 the
        // gender, here "F" from the female icon clicked earlier.
        assertEquals("2000-01-02", server.signIn.profile(user)[2]);
        assertEquals("F", server.signIn.profile(user)[1]);
    }

    @Test
    public void aChosenRoleSignsIn() {
        Accounts.User user = signedIn("13800000701", "secret1");
        server.signIn.addRole(user, "甲", "M", false);
        String second = server.signIn.addRole(user, "乙", "F", false);
        SelectRoleActivity select = open(SelectRoleActivity.class, new Intent().putExtra("is_from_login", true));
        RecyclerView list = select.findViewById(ViewIds.rcv_role);
        // The list is filled from the server's answer, so the test waits for three items after two
        // roles were added.
        await(() -> list.getAdapter().getItemCount() == 3);
        View root = select.getWindow().getDecorView();
        // Robolectric does not lay out the window, and RecyclerView only creates view holders once
        // it is measured and laid out; without this the holder lookup below returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Position 2 is the last item, and after sign-in the profile's first entry is expected to
        // be the id of the second added role.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(select, ViewIds.btn_confirm);
        awaitToast("登录成功");
        assertEquals(second, server.signIn.profile(user)[0]);
    }

    @Test
    public void aPasswordIsSetThenChanged() {
        // An empty password makes the manage screen offer the set-password entry, which appears
        // once the server has answered.
        Accounts.User user = signedIn("13800000901", "");
        PwdManageActivity manage = open(PwdManageActivity.class, null);
        await(() -> manage.findViewById(ViewIds.ll_set_pwd).getVisibility() == View.VISIBLE);
        click(manage, ViewIds.ll_set_pwd);
        SetPwdPhoneActivity set = open(SetPwdPhoneActivity.class, started());
        type(set, ViewIds.et_set_pwd_pwd, "secret9");
        type(set, ViewIds.et_set_pwd_pwd_confirm, "secret9");
        click(set, ViewIds.btn_confirm);
        awaitToast("密码设置成功");
        // The set screen reports RESULT_OK to the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        ModifyPwdActivity modify = open(ModifyPwdActivity.class, null);
        type(modify, ViewIds.et_pwd_origin, "secret9");
        type(modify, ViewIds.et_pwd_new, "secret10");
        type(modify, ViewIds.et_pwd_new_confirm, "secret10");
        click(modify, ViewIds.btn_confirm);
        awaitToast("修改密码成功");
        // The server's user object is updated in place, so the new password shows up on the same
        // reference.
        assertEquals("secret10", user.password);
    }

    @Test
    public void aPhoneIsBoundToAnAccountWithoutOne() {
        // An account named by a non-cell id starts without a bound phone.
        Accounts.User user = signedIn("kk10001001", "secret1");
        BindPhoneNumActivity bind = open(BindPhoneNumActivity.class, null);
        sendAndTypeCode(bind, "13800001001");
        click(bind, ViewIds.btn_bind);
        Intent success = started();
        assertEquals(BindPhoneSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("13800001001", user.cell);
    }

    @Test
    public void theBoundPhoneIsChangedAfterTheOldOneIsVerified() {
        Accounts.User user = signedIn("13800001101", "secret1");
        VerifyPhoneActivity verify = open(VerifyPhoneActivity.class, new Intent().putExtra("cell", "13800001101"));
        // The verify screen requests a code for the given cell when it opens, so the test waits
        // until the server has recorded one.
        await(() -> server.signIn.lastCode("13800001101") != null);
        type(verify, ViewIds.et_verify_phone_verify, server.signIn.lastCode("13800001101"));
        click(verify, ViewIds.btn_sure);
        ShowBindPhoneActivity show = open(ShowBindPhoneActivity.class, started());
        // The bound number is shown with its middle four digits masked.
        assertEquals("138****1101", ((TextView) show.findViewById(ViewIds.tv_bind_phone)).getText().toString());
        click(show, ViewIds.btn_bind);
        Intent change = started();
        assertNotNull((VerifyPhoneBean) change.getSerializableExtra("verifyBean"));
        ChangePhoneActivity phone = open(ChangePhoneActivity.class, change);
        // A second account now owns this number, so binding it must be refused with a toast and
        // the screen stays open for another try.
        server.accounts.add("13800001103", "secret1");
        sendAndTypeCode(phone, "13800001103");
        click(phone, ViewIds.btn_bind);
        awaitToast("该手机号已绑定其他账号");
        // A free number then succeeds and becomes the user's cell.
        sendAndTypeCode(phone, "13800001102");
        click(phone, ViewIds.btn_bind);
        assertEquals(BindPhoneSuccessActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("13800001102", user.cell);
    }
}
