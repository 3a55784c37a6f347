/*
 * Shows a row of alternative login entries (phone, WeChat, QQ) that stays hidden until
 * setQuickType names at least one. Clicks on the rows go straight to the LoginListener. A WeChat
 * code handed to startQuickLogin goes to MoreQuickLoginPresenter, and user info returned through
 * onWeixinUserInfo is passed on to the listener.
 */
package com.common.lib.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.account.LayoutIds;
import com.misavan.android.kkbuluo.R;
import app.drawable.ViewIds;
import com.common.login.core.listener.LoginListener;
import app.account.sdk.core.presenter.MoreQuickLoginPresenter;
import app.account.sdk.core.view.MoreQuickLoginView;

import com.common.lib.login.bean.WeixinUserInfo;
import com.common.lib.login.widget.base.BaseCommonLoginView;

public class CommonMoreQuickLoginView extends BaseCommonLoginView<MoreQuickLoginPresenter, LoginListener>
        implements View.OnClickListener, MoreQuickLoginView {

    private View phoneLoginView;
    private View wxLoginView;
    private View qqLoginView;

    public CommonMoreQuickLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonMoreQuickLoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initLayout(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
        int layoutId = typedArray.getResourceId(R.styleable.CommonLayoutId_common_layout_id, LayoutIds
                .widget_view_quick_login);
        typedArray.recycle();

        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    @Override
    protected void initListener() {
        phoneLoginView.setOnClickListener(this);
        wxLoginView.setOnClickListener(this);
        qqLoginView.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        presenter = new MoreQuickLoginPresenter(this);
    }

    /**
     * Passes the code to the presenter unchanged, so initPresenter must have run first.
     */
    public void startQuickLogin(String weixinCode) {
        presenter.requestWeixinUserInfo(weixinCode);
    }

    @Override
    protected void initView() {
        // The whole widget starts hidden; only setQuickType makes it visible.
        setVisibility(GONE);

        phoneLoginView = rootView.findViewById(ViewIds.rl_quick_login_phone);
        wxLoginView = rootView.findViewById(ViewIds.rl_quick_login_wx);
        qqLoginView = rootView.findViewById(ViewIds.rl_quick_login_qq);
    }

    // 0: phone, 1: WeChat, 2: QQ
    public void setQuickType(int... types) {
        // Any non-empty call shows the container, even with unknown values. setQuickType(5) shows
        // it with no row turned on by this call, while setQuickType(1, 2) also shows the WeChat
        // and QQ rows. Rows are only ever shown here, never hidden, and values other than 0, 1 and
        // 2 are skipped.
        if (types.length > 0) {
            setVisibility(VISIBLE);
        }

        for (int type : types) {
            if (type == 0) {
                phoneLoginView.setVisibility(VISIBLE);
            } else if (type == 1) {
                wxLoginView.setVisibility(VISIBLE);
            } else if (type == 2) {
                qqLoginView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A listener must be attached before any row is clicked. Note that the WeChat row calls
        // enterHome.
        if (view.getId() == ViewIds.rl_quick_login_phone) {
            listener.onPhoneQuickLogin();
        } else if (view.getId() == ViewIds.rl_quick_login_wx) {
            listener.enterHome();
        } else if (view.getId() == ViewIds.rl_quick_login_qq) {
            listener.onQqLoginClick();
        }
    }

    @Override
    public void onWeixinUserInfo(WeixinUserInfo weixinUserInfo) {
        if (listener != null) {
            listener.onWeixinUserInfo(weixinUserInfo);
        }
    }
}
