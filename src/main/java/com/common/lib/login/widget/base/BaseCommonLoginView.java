/*
 * Turns each UserCreateView callback into a navigation request on the listener held by the
 * CommonBaseView superclass. User info leads to goCreateRole, the primary click to goSelectRole
 * and the secondary click to goMain. Subclasses supply the presenter and listener types.
 */
package com.common.lib.login.widget.base;

import android.content.Context;
import android.util.AttributeSet;

import app.login.account.core.view.UserCreateView;
import app.login.account.core.listener.key.KeyStateListener;
import app.login.presenter.SessionPresenter;

import com.android.library.View.CustomView.view.CommonBaseView;
import com.common.lib.login.bean.SimpleUserInfo;

/**
 * 登录相关 View 的共通超类，将 View 事件转发给监听者。
 */
public  abstract class BaseCommonLoginView <P extends SessionPresenter,T extends KeyStateListener> extends CommonBaseView<P,T> implements UserCreateView {

    public BaseCommonLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public BaseCommonLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void onUserInfo(SimpleUserInfo userInfo) {
        // If no listener has been attached yet, the event is dropped silently rather than
        // throwing, and the same guard repeats in each callback below.
        if(listener!=null){
            listener.goCreateRole(userInfo);
        }
    }

    @Override
    public void onPrimaryClick() {
        if(listener!=null){
            listener.goSelectRole();
        }
    }

    @Override
    public void onSecondaryClick() {
        if(listener!=null){
            listener.goMain();
        }
    }
}
