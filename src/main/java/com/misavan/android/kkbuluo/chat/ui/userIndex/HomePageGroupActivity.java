/*
 * Shows a group's home page: a header with logo, name, notice and number, a join or chat button,
 * an optional linked game card, and a topic list fragment below. onCreate binds views and the
 * title bar, then initData sends the GROUP_CHAT_HOME_QUERY request; onSuccess routes responses by
 * endpoint either to bindGroupHome or to the join-result handling. groupHomePage holds the last
 * loaded header, stays null until the first successful load, and is mutated by the join response
 * and by the "leaveGroup" bus event, each followed by updateJoinButton. While the activity is
 * resumed, an app bar offset listener fades the toolbar and title from transparent to opaque white
 * as the header collapses, and swaps the icon set and status bar flags to match.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lib_livedatabus.LiveDataBus;
import com.android.library.View.Activity.BaseActivity;
import com.android.library.dialog.DialogUtils;
import com.android.library.net.http.HttpRequest;
import com.android.library.net.callback.BaseRequest;
import com.android.library.tools.ImageLoader.base.ImageLoader;
import com.android.library.tools.ImageLoader.base.ImageRequest;
import com.android.library.ui.titlebar.TitleBarBuilder;
import com.misavan.android.kkbuluo.R;
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.GroupHomePageBean;
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.GroupJoinBean;
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.UserUrlEnum;
import com.misavan.android.lib.commonbusiness.gamenav.GameNavigatorKt;
import com.misavan.android.lib.commonbusiness.social.ChatNavigator;
import com.misavan.android.lib.commonbusiness.widget.popup.DynamicDetailMorePopup;
import com.misavan.android.lib.commonbusiness.widget.popup.ShareItemClickListener;
import com.misavan.android.lib.commonbusiness.widget.simplegame.SimpleGameBean;
import com.misavan.android.lib.commonbusiness.widget.simplegame.SimpleGameLayout;
import app.subject.ui.TopicListFragment;

import io.rong.contactcard.ChatShareUtils;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this screen with the router under this path, so it can be opened by path rather than
 * by class.
 */
@Route(path = "/app/HomePageGroupActivity")
public class HomePageGroupActivity extends BaseActivity implements View.OnClickListener {


    private ImageView iconView;
    private TextView usernameView;
    private TextView addFocusView;
    private TextView descView;
    private TextView idView;
    private View titleLayout;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private TextView titleView;
    private TextView extraRightView;
    private TextView backView;
    private ImageView chatView; //群聊天


    private SwipeRefreshLayout refreshLayout;
    private SimpleGameLayout gameLayout;
    private View gameContainer;

    /**
     * Holds the group id despite its name; it is sent as the groupId parameter and compared with
     * "leaveGroup" payloads.
     */
    private String userId = "";
    /**
     * Passed both as the scope type of the topic fragment and as the chat type given to
     * ChatNavigator.
     */
    private String chatType = " TRIBE_CHANNEL";

    private TopicListFragment homePagerFragment;

    private GroupHomePageBean groupHomePage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_page_group);

        initView();

        compat(titleLayout);
        // On API 23+ content is laid out behind the status bar; these are the same flags the
        // offset listener sets while the header is expanded, so the first frame matches the
        // uncollapsed state.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        titleView.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextG4));
        titleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.de_transparent));

        // If the extra is absent this becomes null; UserTopicFragment then skips loading, and the
        // header request is sent with a null groupId.
        userId = getIntent().getStringExtra("userId");


        // The title starts empty; the offset listener fills it with the group name only once the
        // header is half collapsed.
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder("");
        titleBarBuilder.setUseDefaultStyle(false);
        titleBarBuilder.setExtraRightImage(R.drawable.ic_right_more);
        titleBarBuilder.setBack(true, R.drawable.ac_back_icon);
        titleBarBuilder.setShowLine(false);
        titleBarBuilder.setTitleColor(R.color.colorTextG4);
        titleBarBuilder.setExtraRightListener(this);
        titleBarBuilder.applyTo(iTitleBar);

        // initData runs before addPagerFragment, so homePagerFragment is still null here and only
        // the header request is sent; the fragment refresh in initData applies only to later calls
        // from pull-to-refresh or request code 1.
        initData();
        addPagerFragment();
        initListener();

        // Bound to this activity's lifecycle; when the event names this group, the join state is
        // reset locally without reloading the page.
        LiveDataBus.get().with("leaveGroup", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String groupId) {
                if (TextUtils.equals(groupId, userId)){
                    groupHomePage.setJoined(false);
                    updateJoinButton();
                }
            }
        });
    }

    /**
     * The reply arrives in onSuccess under USER_APPLY_JOIN_GROUP, where it either marks the group
     * joined or reports a pending application.
     */
    private void applyJoinGroup() {
        HttpRequest httpRequest = new HttpRequest(UserUrlEnum.USER_APPLY_JOIN_GROUP, true);
        httpRequest.setType(GroupJoinBean.class);
        httpRequest.addParam("groupId", userId);

        mHttpHelper.execute(httpRequest);
    }

    private void addPagerFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The group id and chat type travel to the fragment through its arguments, which it reads
        // back in its onCreate.
        homePagerFragment = UserTopicFragment.newInstance(userId, chatType);
        fragmentTransaction.replace(R.id.home_pager_fragment, homePagerFragment);
        fragmentTransaction.commit();
    }

    /**
     * Needs groupHomePage to be loaded. Joined shows the joined text on the not-follow background
     * and reveals the chat icon; not joined shows the apply text and hides the chat icon.
     */
    private void updateJoinButton() {
        addFocusView.setVisibility(View.VISIBLE);
        addFocusView.setBackgroundResource(groupHomePage.isJoined() ? R.drawable.selector_no_follow_btn : R.drawable.selector_btn_bg);
        addFocusView.setText(groupHomePage.isJoined() ? R.string.is_join : R.string.apply_join);
        chatView.setVisibility(groupHomePage.isJoined() ? View.VISIBLE : View.GONE);
    }

    private void showMorePopup() {
        if (groupHomePage != null) {
            DynamicDetailMorePopup morePopup = new DynamicDetailMorePopup(mContext);
            // Only item 1 is made visible, and only that position starts the share selection; its
            // result comes back through onActivityResult.
            morePopup.setItemsVisible(new int[]{1});
            morePopup.setItemClickListener(new ShareItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position == 1) {
                        ChatShareUtils.startSelect(HomePageGroupActivity.this);
                    }
                }
            });
            morePopup.showAtLocation(extraRightView, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * 打开群聊
     */
    private void openGroupChat() {
        // Does nothing when not joined, so a tap on the chat icon or a join reply without
        // membership never opens a chat.
        if (groupHomePage.isJoined()) {
            ChatNavigator.openChatByType(mContext, chatType, groupHomePage.getGroupChatSimple().getGroupId(), groupHomePage.getGroupChatSimple().getGroupName());
        }
    }

    /**
     * Maps alpha 0..1 onto the alpha channel of white; 0.5 gives (int) 127.5 = 127, a
     * half-transparent white.
     */
    private void setToolbarAlpha(float alpha) {
        int color = Color.argb((int) (alpha * 255), 255, 255, 255);
        toolbar.setBackgroundColor(color);
    }

    private void initData() {
        loadHomePage(userId);
        if (homePagerFragment != null) {
            homePagerFragment.onRefresh(true);
        }
    }

    private void initListener() {
        // The spinner is stopped in onSuccess or onFailed, whichever the header request reaches.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }


    private void initView() {


        iconView = (ImageView) findViewById(R.id.iv_homepage_icon);
        usernameView = (TextView) findViewById(R.id.tv_homepage_username);
        addFocusView = (TextView) findViewById(R.id.tv_homepage_add_focus);
        descView = (TextView) findViewById(R.id.tv_homepage_desc);
        idView = (TextView) findViewById(R.id.tv_homepage_id);

        titleLayout = findViewById(R.id.titleLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        titleView = (TextView) findViewById(R.id.activityTitleTv);
        extraRightView = (TextView) findViewById(R.id.extraRightTv);
        backView = (TextView) findViewById(R.id.backIv);
        chatView = (ImageView)findViewById(R.id.tv_homepage_chat);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        gameLayout = (SimpleGameLayout) findViewById(R.id.simpleGameLayout);
        gameContainer = findViewById(R.id.ll_homepage_game);
    }

    /**
     * A null bean clears groupHomePage but leaves the header views showing their previous
     * contents.
     */
    public void bindGroupHome(final GroupHomePageBean groupHome) {
        groupHomePage = groupHome;
        if (groupHome != null) {
            ImageRequest activitiesRequest = ImageLoader.getInstance().load(groupHome.getGroupChatSimple().getGroupLogoUrl());
            activitiesRequest.placeholder(R.drawable.ic_default_head);
            activitiesRequest.into(iconView);
            usernameView.setText(groupHome.getGroupChatSimple().getGroupName());
            // A null notice is formatted as an empty string, and the next visibility step hides
            // the line whenever the notice is null or empty.
            descView.setText(MessageFormat.format("简介：{0}", groupHome.getGroupChatSimple().getNotice() == null ? "" : groupHome.getGroupChatSimple().getNotice()));

            idView.setText(String.format("ID:%s", groupHome.getGroupChatSimple().getGroupNo()));

            descView.setVisibility(TextUtils.isEmpty(groupHome.getGroupChatSimple().getNotice()) ? View.GONE : View.VISIBLE);

            // The chat and join listeners are attached only here, so those buttons react only
            // after the first successful load.
            chatView.setOnClickListener(this);
            updateJoinButton();
            // The click handler stays attached, and onClick checks the joined state.
            addFocusView.setOnClickListener(this);

            if (groupHome.getGame() != null) {
                gameContainer.setVisibility(View.VISIBLE);
                gameLayout.bind(new SimpleGameBean(groupHome.getGame().getGameId(),
                        groupHome.getGame().getGameLogoUrl(),
                        groupHome.getGame().getGameName(),
                        groupHome.getGame().getTagNames(),
                        groupHome.getGame().getOnlineMember() + ""));
                gameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameNavigatorKt.openGameDetail(groupHome.getGame().getGameId());
                    }
                });

            }

        }
    }

    public void loadHomePage(String groupId) {
        HttpRequest request = new HttpRequest(UserUrlEnum.GROUP_CHAT_HOME_QUERY, true);
        request.setType(GroupHomePageBean.class);
        request.addParam("groupId", groupId);
        mHttpHelper.execute(request);

    }


    @Override
    public void onFailed(BaseRequest request, JSONObject t, boolean isFromCache) throws Exception {
        super.onFailed(request, t, isFromCache);
        // Stops the pull-to-refresh spinner for any failed request, header or join.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(BaseRequest request, Object t) throws Exception {
        super.onSuccess(request, t);
        // Runs for every endpoint, so a join reply also ends any refresh still in progress.
        refreshLayout.setRefreshing(false);
        if (request.getEndpoint() == UserUrlEnum.GROUP_CHAT_HOME_QUERY) {
            if (t instanceof GroupHomePageBean) {
                bindGroupHome((GroupHomePageBean) t);
            }
        } else if (request.getEndpoint() == UserUrlEnum.USER_APPLY_JOIN_GROUP) {
            if (t instanceof GroupJoinBean) {
                final GroupJoinBean groupJoinBean = (GroupJoinBean) t;
                // An immediate join updates the button and opens the chat at once; otherwise the
                // application is pending and only a toast is shown.
                if (groupJoinBean.isJoined()) {
                    groupHomePage.setJoined(true);
                    updateJoinButton();
                    openGroupChat();
                } else {
                    showToast("已向该群提交申请！");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.extraRightTv:
                showMorePopup();
                break;
            case R.id.tv_homepage_add_focus:
                // The join dialog is offered only while not joined; "加入" calls applyJoinGroup and
                // "取消" just closes the dialog.
                if (!groupHomePage.isJoined()) {
                    DialogUtils.showDialogWithMessageRes(this, "加入群聊", "加入", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            applyJoinGroup();
                        }
                    }, "取消", null, "是否加入该群聊？", Gravity.CENTER);
                }
                break;
            case R.id.tv_homepage_chat:
                openGroupChat();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed to the share helper once the header has loaded. Request code 1 also reloads the page.
        if (groupHomePage != null) {
            GroupHomePageBean.GroupChatSimpleBean bean = groupHomePage.getGroupChatSimple();
            ChatShareUtils.shareGROUP(this, requestCode, resultCode, data, bean.getGroupId(), bean.getGroupName(), bean.getGroupLogoUrl());
        }

        if (requestCode == 1){
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The offset listener is registered only between onResume and onPause, so scrolling while
        // paused changes nothing.
        appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(offsetListener);
    }

    AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            // Offset is 0 when the app bar is fully expanded and negative as it collapses, so
            // pull-to-refresh works only at the top.
            refreshLayout.setEnabled(offset >= 0);

            // Example: icon 300 px and toolbar 100 px give maxScrollHeight 200 and height 100.
            // Offset -50 is in the transparent branch, -150 in the fading branch, and -250 in the
            // opaque branch.
            int maxScrollHeight = iconView.getHeight() - toolbar.getHeight();
            int height = maxScrollHeight / 2;
            // 绝对值
            int scrollOffset = Math.abs(offset);
            // Beyond the full collapse distance the toolbar is opaque white, with dark icons and a
            // light status bar.
            if (scrollOffset > maxScrollHeight) {
                setToolbarAlpha(1f);
                // ToolBar 完全收缩时，设置图标样式
                backView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(HomePageGroupActivity.this, R.drawable.black_back_icon), null, null, null);
                extraRightView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(HomePageGroupActivity.this, R.drawable.ic_right_more), null, null, null);
                if (Build.VERSION.SDK_INT >= 23) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            } else if (scrollOffset <= height) {
                // ToolBar 收缩未过一半时，设置为透明
                toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.de_transparent));
                // Clears the title so that nothing shows over the transparent toolbar in the top
                // half of the scroll.
                titleView.setText("");

                backView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(HomePageGroupActivity.this, R.drawable.white_back_icon), null, null, null);
                extraRightView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(HomePageGroupActivity.this, R.drawable.ic_right_more_white), null, null, null);
                if (Build.VERSION.SDK_INT >= 23) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            } else {
                // 计算需要改变 alpha 的总距离
                final float totalChangeDistance = maxScrollHeight - height * 1.0f;
                // alpha 每次改变的距离
                final float changeDistance = scrollOffset - height * 1.0f;
                // alpha 改变的比例
                final float alphaScale = changeDistance / totalChangeDistance;

                // Between half and full collapse, with the example above, offset -150 gives (150 -
                // 100) / (200 - 100) = 0.5, so the title and the toolbar are both half opaque.
                if (groupHomePage != null) {
                    titleView.setText(String.format( "%s(ID：%s)", groupHomePage.getGroupChatSimple().getGroupName(), groupHomePage.getGroupChatSimple().getGroupNo()));
                    titleView.setAlpha(alphaScale);
                }

                setToolbarAlpha(alphaScale);

                backView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(HomePageGroupActivity.this, R.drawable.black_back_icon), null, null, null);
                extraRightView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(HomePageGroupActivity.this, R.drawable.ic_right_more), null, null, null);
                if (Build.VERSION.SDK_INT >= 23) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }

        }
    };
}
