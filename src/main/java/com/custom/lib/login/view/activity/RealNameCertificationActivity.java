/*
 * Collects a name and an ID card number for real-name verification and submits them through
 * IdentityPresenter. The confirm button is enabled only while both trimmed fields are non-empty
 * and the agreement box is checked. That rule is evaluated in two places: the text watcher and the
 * checkbox listener. On confirm, both inputs pass through InputValidator, the user confirms in a
 * dialog, and the presenter receives the inputs with the current account id. The presenter reports
 * back through onVerifySuccess, which returns RESULT_OK and closes the screen.
 */
package com.custom.lib.login.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.login.account.core.user.UserSession;
import com.app.auth.account.view.IdentityView;
import app.login.IdentityPresenter;
import app.account.sdk.core.validate.InputValidator;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.dialog.DialogUtils;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.android.library.toast.ToastUtils;

public class RealNameCertificationActivity extends BaseActivity
        implements TextWatcher, IdentityView {

    protected EditText nameEdit;
    protected EditText idCardEdit;
    protected Button confirmButton;
    protected TextView agreementView;
    protected CheckBox agreeCheck;

    /**
     * Created in initPresenter before the listeners are attached; only the dialog's confirm
     * handler uses it.
     */
    protected IdentityPresenter presenter;

    protected void initListeners() {
        nameEdit.addTextChangedListener(this);
        idCardEdit.addTextChangedListener(this);
        // Both the button and the agreement text use this activity as their click listener, and
        // onClick tells them apart by view id.
        confirmButton.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        // Repeats the enable rule from onTextChanged but uses the new isChecked value. This way,
        // ticking or unticking the box updates the button without any text edit.
        agreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Trimming makes whitespace-only input count as empty, so a name of "   " keeps
                // the button disabled.
                boolean isNameEmpty = TextUtils.isEmpty(nameEdit.getText().toString().trim());
                boolean isIdCardEmpty = TextUtils.isEmpty(idCardEdit.getText().toString().trim());

                if (!isNameEmpty && !isIdCardEmpty && isChecked) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });
    }

    protected void initPresenter() {
        presenter = new IdentityPresenter(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields share this watcher, so it rereads both fields instead of using s. The result
        // is the same whichever field changed.
        boolean isNameEmpty = TextUtils.isEmpty(nameEdit.getText().toString().trim());
        boolean isIdCardEmpty = TextUtils.isEmpty(idCardEdit.getText().toString().trim());
        boolean isAgreementChecked = agreeCheck.isChecked();

        if (!isNameEmpty && !isIdCardEmpty && isAgreementChecked) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    protected void initView() {
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder("实名认证");
        titleBarBuilder.setBackVisible(true);
        titleBarBuilder.setTitleLineVisible(true);

        titleBarBuilder.attachTo(iTitleBar);

        View titleLineView = findViewById(ViewIds.view_title_line);
        titleLineView.setVisibility(View.GONE);

        nameEdit = (EditText) findViewById(ViewIds.et_name);
        idCardEdit = (EditText) findViewById(ViewIds.et_id_card);
        confirmButton = (Button) findViewById(ViewIds.btn_confirm);
        agreementView = (TextView) findViewById(ViewIds.tv_register_agreement);
        agreeCheck = (CheckBox) findViewById(ViewIds.cb_agree);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_confirm) {
            // Captured as final at click time, so the dialog submits exactly these values even if
            // the fields are edited while it is open.
            final String name = nameEdit.getText().toString().trim();
            final String idCard = idCardEdit.getText().toString().trim();

            // A false result from either validator stops here, before any dialog is shown; the
            // name is checked before the ID card.
            if (!InputValidator.validateName(this, name)) {
                return;
            }
            if (!InputValidator.validateIdCard(this, idCard)) {
                return;
            }

            DialogUtils.showMessageDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The account id is read from UserSession only when the user accepts the
                    // dialog, not when the form was filled.
                    presenter.completeIdentity(name, idCard, UserSession.getCurrentUser().getAccountId());
                }
            }, "实名信息提交后不可更改，确定提交吗");
        } else if (v.getId() == ViewIds.tv_register_agreement) {
            // The agreement link always opens the protocol with the fixed id "real_name_protocol".
            ProtocolActivity.start(this, "real_name_protocol");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_real_name_certification);
        initView();
        initPresenter();
        initListeners();
    }

    @Override
    public void onVerifySuccess() {
        ToastUtils.showReusable("实名认证成功");
        // RESULT_OK lets a caller that started this screen for result learn that verification
        // completed.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
