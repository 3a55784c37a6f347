/*
 * Runs the account settings screen, where each row opens a login-library screen, clears a cache
 * folder, logs out or toggles push content display. A lazily created OneAuthPresenter fetches the
 * account's auth info, and its callback fills the certified flag and the stored phone number,
 * which the identity and phone rows read later to choose their action. The info is fetched when
 * the screen starts, again when real-name certification returns RESULT_OK, and again when the
 * bind-phone success event arrives on LiveDataBus. The push switch is set from RongIMClient's
 * stored status when the reply comes, and user changes are written back with PushStatusCallback
 * logging the outcome.
 */
package com.misavan.android.kkbuluo.mine;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.View.IBaseView;
import com.android.library.dialog.DialogUtils;
import com.common.lib.login.bean.OneAuthInfoBean;
import com.common.lib.login.presenter.LoginSettings;
import app.login.presenter.OneAuthPresenter;
import com.custom.lib.login.view.activity.BindPhoneNumActivity;
import com.custom.lib.login.view.activity.BindPhoneSuccessActivity;
import com.custom.lib.login.view.activity.PwdManageActivity;
import com.custom.lib.login.view.activity.RealNameCertificationActivity;
import com.custom.lib.login.view.activity.SelectRoleActivity;
import com.custom.lib.login.view.activity.VerifyPhoneSendActivity;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.lib.kk_common_sdk.widget.LabelTextView;
import com.misavan.android.lib.kk_common_sdk.widget.switchbutton.SwitchButton;
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity;

import app.ui.util.UiExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.HashMap;

public final class AccountSettingActivity extends BaseCommonActivity {
    /**
     * Last non-empty phone number from auth info; it stays null until a load supplies one and is
     * never cleared by a later empty result.
     */
    private String phoneNumber;
    /**
     * True when the latest loaded auth info had a non-empty certificate number; false before any
     * load.
     */
    private boolean certified;
    /**
     * Views by id, created on the first lookup and emptied by _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    /**
     * Set in the constructor; its function builds the presenter only on the first getMPresenter
     * call.
     */
    private final Lazy presenterLazy;
    // Kotlin reflection data of the lazily created presenter property
    static final KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountSettingActivity.class), "mPresenter", "getMPresenter()Lapp/login/presenter/OneAuthPresenter;"))};

    static {
        new Companion(null);
    }

    /**
     * Reading the lazy value constructs the presenter on first use, so the queryOneAuthInfo call
     * in initView is what creates it.
     */
    private final OneAuthPresenter<IBaseView> getMPresenter() {
        Lazy lazy = this.presenterLazy;
        KProperty property = properties[0];
        return (OneAuthPresenter) lazy.getValue();
    }

    /**
     * Called with loaded auth info, which must be non-null. Example: certNo "" sets certified to
     * false and shows 未认证 (not certified), while any non-empty certNo sets it to true and shows
     * 已认证 (certified).
     */
    private final void updateAccountInfo(final OneAuthInfoBean.OneAuthInfo authInfo) {
        TextView identityView;
        CharSequence certNo = authInfo.getCertNo();
        if (certNo == null || certNo.length() == 0) {
            this.certified = false;
            identityView = (TextView) _$_findCachedViewById(ViewIds.tv_identity_success);
            identityView.setText("未认证");
        } else {
            this.certified = true;
            identityView = (TextView) _$_findCachedViewById(ViewIds.tv_identity_success);
            identityView.setText("已认证");
        }

        // A non-empty cell makes the row offer to change the bound number and shows that number.
        // Otherwise the row offers binding and hides the number, but phoneNumber keeps its earlier
        // value, so the phone row still goes to verification if an earlier load had a number.
        CharSequence cell = authInfo.getCell();
        if (cell != null && cell.length() != 0) {
            this.phoneNumber = authInfo.getCell();
            LabelTextView phone_tv = (LabelTextView) _$_findCachedViewById(ViewIds.phone_tv);
            phone_tv.setLabelTextLeft("更换绑定手机号");
            TextView tv_phone_num = (TextView) _$_findCachedViewById(ViewIds.tv_phone_num);
            tv_phone_num.setText(phoneNumber);
            tv_phone_num.setVisibility(View.VISIBLE);
        } else {
            LabelTextView phone_tv = (LabelTextView) _$_findCachedViewById(ViewIds.phone_tv);
            phone_tv.setLabelTextLeft("绑定手机号");
            TextView tv_phone_num = (TextView) _$_findCachedViewById(ViewIds.tv_phone_num);
            tv_phone_num.setVisibility(View.GONE);
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * A miss searches the activity's content with findViewById. A null result is stored but looked
     * up again next time, because get returns null for it.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_account_set;
    }

    @Override
    protected void initView() {
        this.setTitle(R.string.mine_setting);
        LabelTextView switch_role_tv = (LabelTextView) _$_findCachedViewById(ViewIds.switch_role_tv);
        // The role-switch row is shown only when LoginSettings.roleSwitchEnabled is set.
        UiExtensions.setVisible(switch_role_tv, LoginSettings.roleSwitchEnabled);
        switch_role_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SelectRoleActivity.launch(AccountSettingActivity.this, false);
            }
        });
        LabelTextView pw_manager_tv = (LabelTextView) _$_findCachedViewById(ViewIds.pw_manager_tv);
        pw_manager_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PwdManageActivity.start(AccountSettingActivity.this);
            }
        });
        LabelTextView identity_tv = (LabelTextView) _$_findCachedViewById(ViewIds.identity_tv);
        identity_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Reads the flag set by the last updateAccountInfo; before any auth info arrives
                // it is false, so the row opens certification.
                if (certified) {
                    UiExtensions.showToast(AccountSettingActivity.this, "您已通过实名认证");
                } else {
                    // Request code 123 is matched in onActivityResult to refresh the auth info
                    // after certification.
                    AccountSettingActivity.this.startActivityForResult(new Intent(AccountSettingActivity.this, RealNameCertificationActivity.class), 123);
                }
            }
        });
        LabelTextView phone_tv = (LabelTextView) _$_findCachedViewById(ViewIds.phone_tv);
        phone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A stored number leads to verifying it before changing it; a null or empty number
                // leads to binding a new one.
                CharSequence number = phoneNumber;
                boolean empty;
                if (number != null && number.length() != 0) {
                    empty = false;
                } else {
                    empty = true;
                }

                if (!empty) {
                    VerifyPhoneSendActivity.start(AccountSettingActivity.this, phoneNumber);
                } else {
                    BindPhoneNumActivity.start(AccountSettingActivity.this);
                }

            }
        });
        LabelTextView cache_tv = (LabelTextView) _$_findCachedViewById(ViewIds.cache_tv);
        cache_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DialogUtils.showMessageDialog(AccountSettingActivity.this, new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // 清除缓存
                        File externalCacheDir = Environment.getExternalStorageDirectory();
                        // The target is a folder named after the app's package directly under the
                        // external storage root. Delete results are not checked, so the success
                        // toast appears whether or not anything was removed.
                        String path = externalCacheDir.getPath() + File.separator + AccountSettingActivity.this.getPackageName();
                        File file = new File(path);
                        accessDeleteRecursively(AccountSettingActivity.this, file);
                        UiExtensions.showToast(AccountSettingActivity.this, "清除成功");

                    }
                }, "是否清除缓存?");
            }
        });
        RelativeLayout logoutButton = (RelativeLayout) _$_findCachedViewById(ViewIds.btn_logout);
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Only the confirm action gets a listener, LogoutConfirmListener, which clears the
                // session.
                DialogUtils.showDialogWithMessageRes(AccountSettingActivity.this, null, null, LogoutConfirmListener.INSTANCE, null, null, "是否退出登录?", 1);
            }
        });
        LabelTextView about_tv = (LabelTextView) _$_findCachedViewById(ViewIds.about_tv);
        about_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AccountSettingActivity.this.startActivity(new Intent(AccountSettingActivity.this, AboutUsActivity.class));
            }
        });
        // Asks RongIMClient for the current push-content setting; on success the switch is checked
        // to match, and on error the switch is left unchanged.
        RongIMClient imClient = RongIMClient.getInstance();
        final RongIMClient.ResultCallback<Boolean> callback = new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }

            @Override
            public void onSuccess(Boolean t) {
                SwitchButton pushSwitch = (SwitchButton) AccountSettingActivity.this._$_findCachedViewById(ViewIds.push_enable_switch);
                boolean checked = t;
                pushSwitch.setChecked(checked);
            }
        };
        imClient.getPushContentShowStatus(callback);
        SwitchButton push_enable_switch = (SwitchButton) _$_findCachedViewById(ViewIds.push_enable_switch);
        // User toggles are forwarded to setPushContentShow, which saves the new value through
        // RongIMClient.
        push_enable_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean aBoolean) {
                AccountSettingActivity.this.setPushContentShow(aBoolean);
            }
        });
        // First fetch of the auth info, which also creates the presenter through getMPresenter.
        this.getMPresenter().queryOneAuthInfo();
        // Observed with this activity as lifecycle owner, so delivery follows the activity's
        // lifecycle. Each bind-phone success event refetches the auth info so the phone row shows
        // the new number.
        LiveDataBus.get().with(BindPhoneSuccessActivity.RESULT_EVENT, String.class).observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String s) {
                getMPresenter().queryOneAuthInfo();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refetch happens only when request 123 returns RESULT_OK (-1); a cancelled result or
        // any other request leaves the display as it is.
        if (requestCode == 123 && resultCode == -1) {
            this.getMPresenter().queryOneAuthInfo();
        }

    }

    /**
     * Deletes files directly and directories depth-first, removing the children before the
     * directory itself, because a non-empty directory cannot be deleted. A path that is neither a
     * file nor a directory, such as a missing one, is ignored.
     */
    private final void deleteRecursively(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] children = file.listFiles();
            boolean empty;
            // listFiles returns null when a directory cannot be listed; that case is treated like
            // an empty directory, and only the directory's own delete is attempted.
            if (children != null && children.length != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                for (File child : children) {
                    deleteRecursively(child);
                }

                file.delete();
                return;
            }

            file.delete();
        }

    }

    /**
     * The result is only logged by PushStatusCallback; the switch is not reverted if saving fails.
     */
    private final void setPushContentShow(boolean enable) {
        RongIMClient imClient = RongIMClient.getInstance();

        imClient.setPushContentShowStatus(enable, new PushStatusCallback());
    }

    /**
     * Static bridges that expose private state and methods to code outside the instance.
     */
    public static final OneAuthPresenter accessMPresenter(AccountSettingActivity activity) {
        return activity.getMPresenter();
    }

    public static final void accessUpdateAccountInfo(AccountSettingActivity activity, OneAuthInfoBean.OneAuthInfo authInfo) {
        activity.updateAccountInfo(authInfo);
    }

    public static final boolean accessCertified(AccountSettingActivity activity) {
        return activity.certified;
    }

    public static final String accessPhoneNumber(AccountSettingActivity activity) {
        return activity.phoneNumber;
    }

    public static final void accessDeleteRecursively(AccountSettingActivity activity, File f) {
        activity.deleteRecursively(f);
    }

    public static final void accessSetPushContentShow(AccountSettingActivity activity, boolean enable) {
        activity.setPushContentShow(enable);
    }

    public AccountSettingActivity() {
        // The presenter is an anonymous subclass bound to this activity as its view, and its
        // onOneAuthInfoLoaded override passes loaded auth info to updateAccountInfo.
        this.presenterLazy = LazyKt.lazy(new Function0<OneAuthPresenter<IBaseView>>() {
            @Override
            public final OneAuthPresenter<IBaseView> invoke() {
                return new OneAuthPresenter<IBaseView>(AccountSettingActivity.this) {
                    @Override
                    protected void onOneAuthInfoLoaded(OneAuthInfoBean.OneAuthInfo authInfo) {
                        AccountSettingActivity.this.updateAccountInfo(authInfo);
                    }
                };
            }
        });
    }

    /**
     * Empty holder with a private constructor; the static initialiser creates one instance through
     * the marker constructor and keeps no reference to it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
