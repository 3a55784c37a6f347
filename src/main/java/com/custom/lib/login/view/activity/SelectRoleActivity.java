/*
 * Lists the account's roles and logs in as the chosen one. onResume asks UserListPresenter for the
 * list, and onUserListLoaded preselects a role, refills the shared userSimples list that
 * RoleSelectAdapter renders, and may enable confirm. Tapping a row checks only that role and
 * refuses forbidden ones. Confirm sends the checked role's id and the selectRoleCheck state to the
 * presenter, and onLoginSuccess opens the routed main activity. The isFromLogin extra picks both
 * the preselected role and the header text, so onCreate reads it before initView.
 */
package com.custom.lib.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.login.account.core.user.UserSession;
import com.app.auth.account.view.UserListView;
import app.login.UserListPresenter;
import com.misavan.android.kkbuluo.R;
import app.game.login.LayoutRes;
import app.game.login.ViewIds;
import c.j.a.a.adapter.RoleSelectAdapter;
import c.j.a.a.route.ActivityRoutes;

import com.android.library.View.Activity.BaseActivity;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.common.lib.login.bean.UserListBean;
import com.common.lib.login.bean.UserSelectInfo;
import com.common.lib.login.bean.UserSimple;

import java.util.ArrayList;
import java.util.List;

public class SelectRoleActivity extends BaseActivity implements UserListView {

    protected RecyclerView recyclerView;
    protected RoleSelectAdapter roleAdapter;

    protected CheckBox selectRoleCheck;
    protected Button confirmButton;
    protected UserListPresenter presenter;

    protected View headerView;
    /**
     * roleAdapter is built over this same list instance, so the activity changes it in place
     * (clear, addAll, setChecked) and then notifies instead of replacing it.
     */
    protected List<UserSimple> userSimples = new ArrayList<>();

    private boolean isFromLogin;

    private void initFromIntent() {
        // Defaults to false when the extra is absent, which selects the current session user
        // rather than the default one.
        isFromLogin = getIntent().getBooleanExtra("is_from_login", false);
    }

    public static void launch(Context context, boolean isFromLogin) {
        Intent intent = new Intent(context,
                ActivityRoutes.getActivityClass(ActivityRoutes.selectRolePath));
        intent.putExtra("is_from_login", isFromLogin);
        context.startActivity(intent);
    }

    protected void initListeners() {
        confirmButton.setOnClickListener(this);
        roleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserSimple simple = userSimples.get(position);
                // A forbidden role only shows a toast. The existing selection and the button state
                // stay unchanged.
                if (simple.isForbidden()) {
                    Toast.makeText(SelectRoleActivity.this, "该角色已被停用，不可切换",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clearing every item first keeps a single selection: with B checked, tapping C
                // leaves only C checked.
                for (UserSimple userSimple : userSimples) {
                    userSimple.setChecked(false);
                }
                simple.setChecked(true);
                roleAdapter.notifyDataSetChanged();
                confirmButton.setEnabled(true);
            }
        });
    }

    protected void initPresenter() {
        presenter = new UserListPresenter(this);
    }

    @Override
    public void onUserListLoaded(UserListBean userListBean) {
        UserSelectInfo selectInfo = userListBean.getUserSelectInfo();
        List<UserSimple> simples = selectInfo.getUserSimples();
        String selectedUserId = selectInfo.getDefaultUserId();
        roleAdapter.setSelectedUserId(selectedUserId);

        /*
        从登录进入时选中默认角色，否则选中当前角色，已停用的角色不选中
         */
        for (UserSimple userSimple : simples) {
            // The loop stops at the first matching role that is not forbidden. If the only match
            // is forbidden, nothing is preselected.
            if (isFromLogin) {
                if (TextUtils.equals(userSimple.getUserId(), selectedUserId) && !userSimple.isForbidden()) {
                    userSimple.setChecked(true);
                    break;
                }
            } else {
                if (TextUtils.equals(userSimple.getUserId(), UserSession.getCurrentUser().getUserId())
                        && !userSimple.isForbidden()) {
                    userSimple.setChecked(true);
                    break;
                }
            }
        }
        // Refilled in place so the adapter, which holds this list, sees the loaded roles before
        // notifyDataSetChanged.
        userSimples.clear();
        userSimples.addAll(selectInfo.getUserSimples());
        roleAdapter.notifyDataSetChanged();

        // This method only enables the button and does not disable it, so the button turns on only
        // when some loaded role is checked.
        for (UserSimple userSimple : simples) {
            if (userSimple.isChecked()) {
                confirmButton.setEnabled(true);
                break;
            }
        }
    }

    @Override
    public void onLoginSuccess() {
        Toast.makeText(SelectRoleActivity.this, "登录成功", Toast.LENGTH_SHORT).show();

        Class<?> mainClass = ActivityRoutes.getActivityClass(ActivityRoutes.mainPath);
        // When no class is registered under mainPath, a toast is shown and navigation stops. This
        // activity does not finish in either branch.
        if (mainClass == null) {
            Toast.makeText(SelectRoleActivity.this, "请先设置mainActivity", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        Intent intent = new Intent(SelectRoleActivity.this, mainClass);
        startActivity(intent);
    }

    protected void initView() {
        recyclerView = (RecyclerView) findViewById(ViewIds.rcv_role);
        selectRoleCheck = (CheckBox) findViewById(ViewIds.cb_select_role);
        confirmButton = (Button) findViewById(ViewIds.btn_confirm);

        TitleBarBuilder titleBarBuilder = new TitleBarBuilder("切换角色");
        titleBarBuilder.setBackVisible(true);
        titleBarBuilder.setTitleLineVisible(true);
        titleBarBuilder.setRightText("+ 创建");
        titleBarBuilder.setRightTextColor(R.color.color_extra);
        // Opens the simple role-creation screen. Because onResume reloads the list, a newly
        // created role appears on return.
        titleBarBuilder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleCreateRoleActivity.launch(SelectRoleActivity.this);
            }
        });
        titleBarBuilder.attachTo(iTitleBar);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        roleAdapter = new RoleSelectAdapter(userSimples);
        recyclerView.setAdapter(roleAdapter);

        // The header text depends on isFromLogin, which initFromIntent has already set by the time
        // initView runs.
        headerView = LayoutInflater.from(mContext).inflate(LayoutRes.view_header_select_role, null);
        //添加headerView
        roleAdapter.addHeaderView(headerView);
        TextView tvTitle = (TextView) headerView.findViewById(ViewIds.tv_title);
        tvTitle.setText(isFromLogin ? "选择后您可在“设置”菜单切换角色" : "您可在首页长按左上角的头像，快速切换角色");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_confirm) {
            // Submits only the first checked role, and the row-tap handler keeps at most one
            // checked; the last two arguments are passed as null.
            for (UserSimple userSimple : userSimples) {
                if (userSimple.isChecked()) {
                    presenter.selectUserAuthLogin(userSimple.getUserId(), selectRoleCheck.isChecked(), null, null);
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.custom_activity_select_role);
        initFromIntent();
        initPresenter();
        initView();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs on every resume rather than once in onCreate, so the list refreshes after
        // coming back from role creation.
        presenter.queryUserList();
    }
}
