/*
 * Builds the "mine" screen: initView wires each row and icon of fragment_mine to a listener that
 * opens self chat, account, feedback, settings, post lists, scanner, QR code, invitation, voucher,
 * game accounts or contacts, then prepares the wallet web view. loadData asks the server for the
 * user's home info and reloads the wallet page, and onSuccess writes the returned name and avatar
 * into the header and the RongIM user cache. loadData runs again when an activity started with
 * request code 123 returns and on each MineInfoUpdateEvent, while an "endPay" message reloads only
 * the wallet page. Views are found through a per-fragment cache that onDestroyView clears.
 */
package com.misavan.android.kkbuluo.mine;

import com.android.library.tools.domain.base.DomainConfig;
import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import app.ui.util.UiExtensions;
import com.jakewharton.rxbinding2.view.RxView;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.ViewIds;
import com.misavan.android.kkbuluo.mine.bean.UserHomeBean;
import com.misavan.android.kkbuluo.mine.contact.ContactsActivity;
import com.misavan.android.kkbuluo.mine.event.MineInfoUpdateEvent;
import com.misavan.android.kkbuluo.mine.invitefriend.InviteFriendPresenter;
import com.misavan.android.kkbuluo.qrcode.QRCodeActivity;
import com.misavan.android.kkbuluo.qrcode.zxing.ScannerActivity;
import com.misavan.android.lib.commonbusiness.h5.H5UrlHelper;
import com.misavan.android.lib.commonbusiness.lazyfragment.LazyFragment;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt;
import com.misavan.android.lib.webview.view.X5WebView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.rong.contactcard.config.MineUrlEnum;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public final class MineFragment extends LazyFragment {

    /**
     * Built on the first getRxPermissions call, which happens while initView sets up the scan
     * button, and then reused.
     */
    private final Lazy rxPermissions$delegate = LazyKt.lazy(new Function0<RxPermissions>() {
        @Override
        public final RxPermissions invoke() {
            return new RxPermissions(MineFragment.this);
        }
    });
    /**
     * Built the first time the invite row is clicked, through inviteFriendPresenterOf, and reused
     * for later clicks.
     */
    private final Lazy inviteFriendPresenter$delegate = LazyKt.lazy(new Function0<InviteFriendPresenter>() {
        @Override
        public final InviteFriendPresenter invoke() {
            return new InviteFriendPresenter(MineFragment.this);
        }
    });

    /**
     * Maps a view id to its View; null until the first lookup, and emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for id, or searches the root from getView and caches the result.
     * While there is no root view it returns null and caches nothing; a failed findViewById stores
     * null, so that id is searched again on every call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean bindEvenBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        ((ImageView) _$_findCachedViewById(ViewIds.iv_customer_service)).setOnClickListener(CustomerServiceClickListener.INSTANCE);
        ((ImageView) _$_findCachedViewById(ViewIds.mine_header)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChatNavigator.openSelfChat(MineFragment.this.getActivity());
            }
        });
        ((TextView) _$_findCachedViewById(ViewIds.mine_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChatNavigator.openSelfChat(MineFragment.this.getActivity());
            }
        });
        ((ConstraintLayout) _$_findCachedViewById(ViewIds.start_user_profile)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Request code 123 makes onActivityResult call loadData when the account screen
                // returns, so an edited name or avatar shows up.
                MineFragment.this.startActivityForResult(new Intent(MineFragment.contextOf(MineFragment.this), MyAccountActivity.class), 123);
            }
        });

        // These two listeners read their Context from the view they are attached to when clicked.
        View mine_feedback = (LinearLayout) _$_findCachedViewById(ViewIds.mine_feedback);
        mine_feedback.setOnClickListener(new FeedbackClickListener(mine_feedback));
        View mine_setting = (LinearLayout) _$_findCachedViewById(ViewIds.mine_setting);
        mine_setting.setOnClickListener(new SettingClickListener(mine_setting));

        // Each post-list listener also gets this fragment, which it uses to look up the title
        // string it puts in the Intent.
        View ll_my_send = (LinearLayout) _$_findCachedViewById(ViewIds.ll_my_send);
        ll_my_send.setOnClickListener(new MySendClickListener(ll_my_send, this));
        View ll_my_forward = (LinearLayout) _$_findCachedViewById(ViewIds.ll_my_forward);
        ll_my_forward.setOnClickListener(new MyForwardClickListener(ll_my_forward, this));
        View ll_my_comment = (LinearLayout) _$_findCachedViewById(ViewIds.ll_my_comment);
        ll_my_comment.setOnClickListener(new MyCommentClickListener(ll_my_comment, this));
        View ll_my_like = (LinearLayout) _$_findCachedViewById(ViewIds.ll_my_like);
        ll_my_like.setOnClickListener(new MyLikeClickListener(ll_my_like, this));
        View ll_my_collection = (LinearLayout) _$_findCachedViewById(ViewIds.ll_my_collection);
        ll_my_collection.setOnClickListener(new MyCollectionClickListener(ll_my_collection, this));

        // The scanner opens only once the camera permission is granted
        Observable<Boolean> cameraObservable = RxView.clicks((ImageView) _$_findCachedViewById(ViewIds.iv_scan))
                .compose(getRxPermissions().ensure(Manifest.permission.CAMERA));
        // onError and onComplete are rxkotlin's defaults (an error is not handled, completion does
        // nothing). addDispose keeps the subscription with the fragment's others.
        addDispose(SubscribersKt.subscribeBy(cameraObservable, e -> { throw new OnErrorNotImplementedException(e); }, () -> Unit.INSTANCE, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean granted) {
                // Function1 must return a value, so invoke returns Unit and does its work in
                // invoke2.
                invoke2(granted);
                return Unit.INSTANCE;
            }

            // granted is what RxPermissions emits for a click once the camera permission is
            // resolved. If the fragment has no activity, the scanner is not started; a denial
            // shows a toast instead.
            public void invoke2(Boolean granted) {
                if (granted) {
                    MineFragment mineFragment = MineFragment.this;
                    FragmentActivity activity = mineFragment.getActivity();
                    if (activity != null) {
                        mineFragment.startActivity(new Intent(activity, ScannerActivity.class));
                    }
                } else {
                    UiExtensions.showToast(MineFragment.this, R.string.camera_permission_denied_to_scanner);
                }
            }
        }));
        ((LinearLayout) _$_findCachedViewById(ViewIds.mine_qr_code)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the current user's own QR code, with the type "USER" and the id from
                // getUserId.
                QRCodeActivity.Companion.start(MineFragment.contextOf(MineFragment.this), ViewUtilsKt.getUserId(), "USER");
            }
        });
        ((LinearLayout) _$_findCachedViewById(ViewIds.mine_invite)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The presenter is built here on the first click and then reused.
                MineFragment.inviteFriendPresenterOf(MineFragment.this).showWeChatDialog();
            }
        });
        ((LinearLayout) _$_findCachedViewById(ViewIds.mine_voucher)).setOnClickListener(VoucherClickListener.INSTANCE);
        // The listener gets the row itself, from which it takes the launch Context.
        View mine_game_accounts = (LinearLayout) _$_findCachedViewById(ViewIds.mine_game_accounts);
        mine_game_accounts.setOnClickListener(new GameAccountClickListener(mine_game_accounts));
        ((LinearLayout) _$_findCachedViewById(ViewIds.mine_contact)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Uses the same request code 123 as the profile screen, so returning from contacts
                // also reloads the data.
                MineFragment.this.startActivityForResult(new Intent(MineFragment.this.getActivity(), ContactsActivity.class), 123);
            }
        });
        // Runs last, after every listener is set; it registers the JavaScript bridge and the
        // endPay observer on the wallet web view.
        initWebView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 leads to a reload; resultCode is not checked, so a cancelled
        // screen reloads too.
        if (requestCode == 123) loadData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view tree is gone makes later lookups search the new root
        // instead of returning views of the old layout.
        _$_clearFindViewByIdCache();
    }

    /**
     * Runs on the main thread because loadData updates the wallet web view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(MineInfoUpdateEvent event) {
        loadData();
    }

    @Override
    public void onSuccess(BaseRequest request, Object t) {
        // Other responses are ignored; the endpoint is compared by identity, and t must be the
        // UserHomeBean that setType in loadData asked for.
        if (request.getEndpoint() == MineUrlEnum.USER_HOME_INDEX && t instanceof UserHomeBean) {
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.mine_name);
            UserHomeBean userHomeBean = (UserHomeBean) t;
            textView.setText(userHomeBean.getUserName());
            ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.mine_header);
            ViewUtilsKt.loadRound(imageView, userHomeBean.getUserLogoUrl());
            // Refreshes RongIM's cached info for this user id, so chat screens get the new name
            // and avatar; the logo URL is passed to Uri.parse as given.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(ViewUtilsKt.getUserId(),
                    userHomeBean.getUserName(),
                    Uri.parse(userHomeBean.getUserLogoUrl())));
        }
    }

    @Override
    public void loadData() {
        HttpRequest httpRequest = new HttpRequest(MineUrlEnum.USER_HOME_INDEX, true, 0);
        // setType asks for the response as a UserHomeBean, which is the type onSuccess checks
        // before using it.
        httpRequest.setType(UserHomeBean.class);
        httpRequest.putParam("userId", ViewUtilsKt.getUserId());
        // The response is handled in onSuccess; the wallet page is then reloaded with the common
        // params appended.
        getMHttpHelper().send(httpRequest);
        ((X5WebView) _$_findCachedViewById(ViewIds.wallet_web_view)).loadUrl(H5UrlHelper.appendCommonParams(DomainConfig.url("https://m.app.example/h5/to-pay")));
    }

    /**
     * Registers WebJsBridge under the name "control" so the wallet page's scripts can call
     * openNewPage, then sets the cache mode and plain client objects on the same view.
     */
    private final void initWebView() {
        ((X5WebView) _$_findCachedViewById(ViewIds.wallet_web_view)).addJavascriptInterface(new WebJsBridge(), "control");
        WebView webView = (X5WebView) _$_findCachedViewById(ViewIds.wallet_web_view);
        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "wallet_web_view.settings");
        // With no cache the wallet page is always fetched from the network and shows a current
        // balance.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // Removing this fragment's earlier observers first stops observers from piling up when
        // initView runs again for a new view, so each endPay message reloads the page only once.
        LiveDataBus.get().with("endPay", boolean.class).removeObservers(this);
        LiveDataBus.get()
                .with("endPay", boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public final void onChanged(Boolean result) {
                        UiExtensions.logDebug(MineFragment.this, "余额刷新了");
                        ((X5WebView) MineFragment.this._$_findCachedViewById(ViewIds.wallet_web_view))
                                .loadUrl(H5UrlHelper.appendCommonParams(DomainConfig.url("https://m.app.example/h5/to-pay")));
                    }
                });

    }

    /**
     * Backed by inviteFriendPresenter$delegate: the first call builds the presenter and later
     * calls return the same one.
     */
    private final InviteFriendPresenter getInviteFriendPresenter() {
        Lazy lazy = this.inviteFriendPresenter$delegate;
        return (InviteFriendPresenter) lazy.getValue();
    }


    private final RxPermissions getRxPermissions() {
        Lazy lazy = this.rxPermissions$delegate;
        return (RxPermissions) lazy.getValue();
    }


    /**
     * Static accessors let the anonymous listeners in initView reach the private presenter getter
     * and the base class's getMContext.
     */
    public static final InviteFriendPresenter inviteFriendPresenterOf(MineFragment fragment) {
        return fragment.getInviteFriendPresenter();
    }


    public static final Context contextOf(MineFragment fragment) {
        return fragment.getMContext();
    }

}
