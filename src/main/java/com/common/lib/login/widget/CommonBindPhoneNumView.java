/*
 * Drives a bind-phone form where the user enters a mobile number, requests a verification code,
 * enters it and taps bind. BindPhonePresenter then binds the phone, or, when opened from
 * registration, binds it together with the WeChat identity read from the launching Activity's
 * intent. initLayout inflates into rootView, initView finds the widgets there, initListener
 * registers this class for clicks and edits, and initData reads the intent extras. The presenter
 * answers through onVerifyCodeSent, onCellBindResult, onPhoneQuickLogin and onBindSuccess.
 * codeSent gates the bind action, and fromRegister picks which presenter calls are used.
 */
package com.common.lib.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.common.lib.login.widget.CommonTimerCountButton;
import com.android.library.dialog.DialogUtils;
import com.android.library.toast.ToastUtils;
import app.drawable.ViewIds;
import app.account.LayoutIds;
import com.misavan.android.kkbuluo.R;
import com.common.login.core.listener.BindPhoneListener;
import app.login.BindPhonePresenter;
import app.account.sdk.core.validate.InputValidator;
import com.common.account.core.view.BindPhoneView;
import com.common.lib.login.bean.PhoneQuickLoginBean;
import com.common.lib.login.bean.WeiXinLoginCellBindBean;
import com.common.lib.login.bean.WeixinUserInfo;
import com.common.lib.login.widget.base.BaseCommonLoginView;

public class CommonBindPhoneNumView
  extends BaseCommonLoginView<BindPhonePresenter, BindPhoneListener>
  implements BindPhoneView, View.OnClickListener, TextWatcher
{
  private TextView hintText;
  /**
   * Set only in onVerifyCodeSent and never cleared in this class, so bind stays blocked until a
   * code has been sent once.
   */
  private boolean codeSent;
  private WithClearEditText phoneEdit;
  private Button bindButton;
  private CommonTimerCountButton verifyButton;
  /**
   * Comes from the "isFromRegister" intent extra and defaults to false; it picks the register
   * variants of the send-code and bind calls as well as the hint wording.
   */
  private boolean fromRegister;
  private WithClearEditText codeEdit;
  /**
   * Parcelable taken from the launching intent; its unionId and openId go into the register bind
   * and the cell-bind confirm, and the whole object goes into the quick-login and cell-bind login
   * calls.
   */
  private WeixinUserInfo weixinUserInfo;

  public CommonBindPhoneNumView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public CommonBindPhoneNumView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  protected void initData()
  {
    // Casts the context to Activity, so this view has to be inflated in an Activity whose intent
    // carries these extras.
    this.fromRegister = ((Activity)getContext()).getIntent().getBooleanExtra("isFromRegister", false);
    this.weixinUserInfo = (WeixinUserInfo)((Activity)getContext()).getIntent().getParcelableExtra("WeixinUserInfo");
    if (this.fromRegister)
      this.hintText.setText("应国家法律要求,使用互联网服务需完成绑定手机号完成认证");
    else
      this.hintText.setText("绑定手机号后，您可使用该手机号进行登录");
  }

  public void onVerifyCodeSent(long millisInFuture, String message)
  {
    // The countdown is armed with the duration the presenter supplies before it starts, and focus
    // moves to the code field so the user can type the code straight away.
    this.verifyButton.setTimer(millisInFuture);
    this.verifyButton.startTimer();
    this.codeEdit.requestFocus();
    ToastUtils.showReusable("验证码已发送，请注意查收");
    this.codeSent = true;
  }

  protected void initLayout(AttributeSet attrs)
  {
    // A common_layout_id attribute can swap in another layout, which then needs the ids that
    // initView looks up; without it the default bind-phone layout is used, and the TypedArray is
    // recycled before inflating.
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonLayoutId);
    int resId = typedArray.getResourceId(R.styleable.CommonLayoutId_common_layout_id, LayoutIds.widget_view_bind_phone_num);
    typedArray.recycle();
    this.rootView = LayoutInflater.from(getContext()).inflate(resId, this);
  }

  public void onPhoneQuickLogin(PhoneQuickLoginBean bean)
  {
    this.presenter.quickLogin(bean, this.weixinUserInfo);
  }

  public void onCellBindResult(WeiXinLoginCellBindBean bean)
  {
    // Stops the countdown first, then either asks the user to confirm binding the WeChat identity
    // to an existing phone account, or lets the presenter log in straight away with the bind
    // result.
    resetVerifyTimer();
    if (bean.isCellBindConfirm())
      this.showCellBindDialog(bean);
    else
      this.presenter.loginWithCellBind(bean, this.weixinUserInfo);
  }

  public void afterTextChanged(Editable s)
  {
  }

  protected void initListener()
  {
    this.verifyButton.setOnClickListener(this);
    this.phoneEdit.addTextChangedListener(this);
    this.codeEdit.addTextChangedListener(this);
    this.bindButton.setOnClickListener(this);
  }

  public void showCellBindDialog(WeiXinLoginCellBindBean bean)
  {
    // The confirm listener sends the bean's cell, random string and verify sign plus the WeChat
    // unionId and openId; the cancel listener does nothing, so dismissing the dialog leaves the
    // form as it was.
    DialogUtils.showConfirmDialog(this.getContext(), new View.OnClickListener()
    {
      public void onClick(View v)
      {
        CommonBindPhoneNumView.this.presenter.confirmCellBind(bean.getCell(), bean.getRandomString(), bean.getVerifyCellSign(), CommonBindPhoneNumView.this.weixinUserInfo.getUnionId(), CommonBindPhoneNumView.this.weixinUserInfo.getOpenId());
      }
    }, new View.OnClickListener()
    {
      public void onClick(View v)
      {
      }
    }, "手机账号已存在，是否绑定该微信");
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  protected void initPresenter()
  {
    this.presenter = new BindPhonePresenter(this);
  }

  public void onBindSuccess()
  {
    resetVerifyTimer();
    // Reports the trimmed phone text to the listener; the callback is optional and is skipped when
    // null.
    if (this.callback != null)
      ((BindPhoneListener)this.callback).onBindSuccess(this.phoneEdit.getText().toString().trim());
  }

  protected void initView()
  {
    this.hintText = ((TextView)this.rootView.findViewById(ViewIds.tv_verify_phone_hint));
    this.phoneEdit = ((WithClearEditText)this.rootView.findViewById(ViewIds.et_register_mobile));
    this.codeEdit = ((WithClearEditText)this.rootView.findViewById(ViewIds.et_register_verify));
    this.verifyButton = ((CommonTimerCountButton)this.rootView.findViewById(ViewIds.btn_register_verify));
    this.bindButton = ((Button)this.rootView.findViewById(ViewIds.btn_bind));
  }

  public void resetVerifyTimer()
  {
    // Cancelling and then finishing the timer returns the verify button to its idle state, so a
    // new code can be requested.
    this.verifyButton.cancelTimer();
    this.verifyButton.finishTimer();
  }

  public void onClick(View v)
  {
    int i = v.getId();
    if (i == ViewIds.btn_register_verify)
    {
      // Requesting a code needs only a valid mobile number; the register flow and the plain flow
      // call different presenter methods.
      if (!InputValidator.checkMobile(this.getContext(), this.phoneEdit.getText().toString().trim()))
        return;
      if (this.fromRegister)
        this.presenter.sendRegisterVerifyCode(this.phoneEdit.getText().toString().trim());
      else
        this.presenter.sendVerifyCode(this.phoneEdit.getText().toString().trim());
    }
    else if (i == ViewIds.btn_bind)
    {
      String phone = this.phoneEdit.getText().toString().trim();
      String code = this.codeEdit.getText().toString().trim();
      // Checks run in order: a valid number, a code already requested, then a valid code; the
      // first failing check ends the click before any presenter call.
      if (!InputValidator.checkMobile(this.getContext(), phone))
        return;
      if (!this.codeSent)
      {
        ToastUtils.showToast(this.getContext(), "请获取验证码");
        return;
      }
      if (!InputValidator.checkVerifyCode(this.getContext(), code))
        return;
      if (this.fromRegister)
        this.presenter.registerBindPhone(phone, code, this.weixinUserInfo.getUnionId(), this.weixinUserInfo.getOpenId());
      else
        this.presenter.bindPhone(phone, code);
    }
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // Runs after every edit in either field. Bind is enabled only while both fields are non-empty,
    // and each field is drawn at 13sp when empty and 24sp once it holds text. For example, a typed
    // number with an empty code gives a disabled button, a 24sp phone field and a 13sp code field.
    if (!TextUtils.isEmpty(this.phoneEdit.getText()) && !TextUtils.isEmpty(this.codeEdit.getText()))
      this.bindButton.setEnabled(true);
    else
      this.bindButton.setEnabled(false);
    if (TextUtils.isEmpty(this.phoneEdit.getText()))
      this.phoneEdit.setTextSize(13.0F);
    else
      this.phoneEdit.setTextSize(24.0F);
    if (TextUtils.isEmpty(this.codeEdit.getText()))
      this.codeEdit.setTextSize(13.0F);
    else
      this.codeEdit.setTextSize(24.0F);
  }
}
