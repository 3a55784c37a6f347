/*
 * Shows a user's profile page: one HTTP request loads the profile, and the reply fills the header,
 * the counters, and either the owner's edit controls and group list or the follow and chat buttons
 * for other users. homePageBean holds the last loaded profile. The offset listener, the click
 * handlers and the presenter callbacks all read it, and they do nothing until it is set. Follow
 * and unfollow results change isFocus locally and broadcast a ChangeAttentionEvent. The collapsing
 * app bar drives the toolbar alpha, the icons and the status bar flags through the listener
 * returned by getOffsetChangedListener.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Intent
import android.os.Build
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.android.lib_livedatabus.LiveDataBus
import com.android.library.View.RecyclerView.BaseAdapter
import com.android.library.View.RecyclerView.DividerItemDecoration
import com.android.library.net.http.HttpRequest
import com.android.library.net.callback.BaseRequest
import com.android.library.tools.ImageLoader.base.ImageLoader
import com.misavan.android.kkbuluo.R
import com.misavan.android.kkbuluo.chat.ui.recommend.GroupListActivity
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.UserHomePageBean
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.UserUrlEnum
import com.misavan.android.kkbuluo.mine.MyAccountActivity
import com.misavan.android.kkbuluo.mine.event.MineInfoUpdateEvent
import com.misavan.android.lib.commonbusiness.social.ChatNavigator
import com.misavan.android.lib.commonbusiness.social.NumberFormatter
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter
import com.misavan.android.lib.commonbusiness.widget.popup.DynamicDetailMorePopup
import com.misavan.android.lib.commonbusiness.widget.popup.ShareItemClickListener
import com.misavan.android.lib.weibo.bean.event.ChangeAttentionEvent
import app.ui.util.showToast
import io.rong.contactcard.ChatShareUtils
import java.text.MessageFormat
import kotlinx.android.synthetic.main.activity_home_page_user.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 个人主页
 */
@Route(path = "/app/home_pager_user")
class HomePageUserActivity : BaseHomePageActivity() {

    /**
     * Last profile returned by USER_HOME_INDEX. It is null until the first successful load and is
     * replaced on every reload.
     */
    private var homePageBean: UserHomePageBean? = null

    /**
     * Maps the app bar offset to three toolbar states. AppBarLayout reports 0 when fully expanded
     * and negative values while collapsing. Example: icon 100px and name 40px give toolbarHeight
     * 140 and halfIcon 50. A distance of 30 keeps the toolbar transparent with white icons, 95
     * gives alpha 0.5, and 150 makes the toolbar fully opaque.
     */
    private val offsetChangedListener: AppBarLayout.OnOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

                // Offsets are never positive, so pull-to-refresh is enabled only at offset 0, when
                // the header is fully expanded.
                swipeRefreshLayout?.isEnabled = verticalOffset >= 0
                // This toggle runs even before loading, but the header styling below waits for a
                // profile.
                val mBean = homePageBean ?: return

                val iconHeight = iv_homepage_icon.height//头像高度
                val usernameHeight = tv_homepage_username.height
                val toolbarHeight = iconHeight + usernameHeight//头像+名称
                val halfIcon = iv_homepage_icon.height / 2//头像一半

                // The offset is negative while collapsing, so its magnitude is compared with the
                // header heights.
                val distance = Math.abs(verticalOffset)
                when {
                //完全折叠,标题显现
                    distance > toolbarHeight -> {
                        setToolbarAlpha(1f)
                        backIv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@HomePageUserActivity, R.drawable.black_back_icon), null, null, null)
                        extraRightTv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@HomePageUserActivity, R.drawable.ic_right_more), null, null, null)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The light status bar flag (API 23+) switches to dark status bar
                            // icons so they stay visible over the opaque toolbar.
                            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                    }
                //刚开始展开
                    distance <= halfIcon -> {
                        backIv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@HomePageUserActivity, R.drawable.white_back_icon), null, null, null)
                        extraRightTv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@HomePageUserActivity, R.drawable.ic_right_more_white), null, null, null)
                        // Near full expansion the toolbar is transparent and the title is cleared,
                        // so only the header shows.
                        toolbar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.de_transparent))
                        activityTitleTv?.text = ""
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        }
                    }
                //介于展开与折叠状态
                    else -> {
                        // This branch only runs for halfIcon < distance <= toolbarHeight, so alpha
                        // rises from just above 0 to exactly 1. Example: halfIcon 50,
                        // toolbarHeight 140, distance 95 gives 45/90 = 0.5.
                        val tabBarAlpha = (distance - halfIcon.toFloat()) / (toolbarHeight - halfIcon.toFloat())
                        if (null != homePageBean) {
                            // The title fades in together with the toolbar using the same alpha.
                            activityTitleTv?.text = mBean.userName
                            activityTitleTv?.alpha = tabBarAlpha
                        }
                        setToolbarAlpha(tabBarAlpha)
                        backIv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@HomePageUserActivity, R.drawable.black_back_icon), null, null, null)
                        extraRightTv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@HomePageUserActivity, R.drawable.ic_right_more), null, null, null)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                    }
                }
            }

        }

    override fun getLayoutId(): Int = R.layout.activity_home_page_user

    /**
     * Hands the collapse handler above to the base activity.
     */
    override fun getOffsetChangedListener() = offsetChangedListener

    override fun getUserTypeValue(): String {
        return "USER"
    }

    /**
     * Reloads the profile and refreshes fragment2. onActivityResult calls this after the edit
     * screen returns.
     */
    override fun initData() {
        loadUserInfo(userId2)
        fragment2?.onRefresh(true)
    }

    override fun initView() {
        super.initView()
        //屏蔽认证
        rl_homepage_authentication.visibility = View.GONE
        tv_homepage_edit.setOnClickListener(this)
        tv_homepage_see_all_group.setOnClickListener(this)

        // Groups scroll horizontally in a single row.
        rc_my_groups.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rc_my_groups.addItemDecoration(DividerItemDecoration(this, R.drawable.divider_piazza_focus, 0))

        loadUserInfo(userId2)
        initListener()
    }

    /**
     * Does nothing before loading. Otherwise the button's background and label follow isFocus.
     */
    private fun refreshFocusButton() {
        if (null != homePageBean) {
            val mBean = homePageBean ?: return
            tv_homepage_add_focus.setBackgroundResource(if (mBean.isFocus) R.drawable.selector_no_follow_btn else R.drawable.selector_btn_bg)
            tv_homepage_add_focus.text = if (mBean.isFocus) getString(R.string.is_focus) else getString(R.string.add_focus)
        }
    }

    /**
     * Every result is forwarded to the share helper with the loaded profile, so the selection
     * started from the more popup can finish. Before loading, nothing is shared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (null != homePageBean) {
            val mBean = homePageBean ?: return
            ChatShareUtils.sharePERSONAL(this, requestCode, resultCode, data, mBean.userId, mBean.userName, mBean.userLogoUrl)
        }
        // 123 is the request code used when opening the account editor, so returning from it
        // reloads the profile.
        if (requestCode == 123) {
            initData()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.extraRightTv -> showMorePopup()
            R.id.tv_homepage_add_focus -> {
                val mBean = homePageBean ?: return
                // On one's own profile, follow and chat clicks are ignored.
                if (mBean.isMySelf) return
                if (!mBean.isFocus) {
                    // The outcome arrives in onFollowCreated or onFollowCanceled, which update
                    // isFocus. Nothing changes here.
                    presenter?.followUser(mBean.userId, userType)
                } else {
                    presenter?.cancelFollow(mBean.userId, userType)
                }
            }
            R.id.tv_homepage_chat -> {
                val mBean = homePageBean ?: return
                if (mBean.isMySelf) return
                // Non-friends get a friend request sent. Friends open a direct chat instead.
                if (!mBean.isFriend) {
                    presenter?.addFriend(mBean.userId)
                } else {
                    ChatNavigator.openChatByType(mContext, "USER", mBean.userId, mBean.userName)
                }
            }
            R.id.tv_homepage_edit -> {
                startActivityForResult(Intent(mContext, MyAccountActivity::class.java), 123)
            }
            R.id.tv_homepage_see_all_group -> {
                startActivity(Intent(mContext, GroupListActivity::class.java))
            }
        }
    }

    @Throws(Exception::class)
    override fun onFailed(request: BaseRequest, jsonObject: JSONObject, flag: Boolean) {
        super.onFailed(request, jsonObject, flag)
        // Stops the refresh spinner so a failed load does not leave it spinning.
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun onSuccess(request: BaseRequest, result: Any) {
        super.onSuccess(request, result)
        swipeRefreshLayout?.isRefreshing = false
        val endpoint = request.endpoint
        // Only the profile reply is bound here. Other replies reach only the base class.
        if (endpoint == UserUrlEnum.USER_HOME_INDEX && result is UserHomePageBean) {
            homePageBean = result
            val mBean = homePageBean as UserHomePageBean
            // finish() does not end this method, so the views below are still bound before the
            // activity closes.
            if (mBean.isExistMyBlacklist) {
                showToast(this, "已经被拉黑,无法查看")
                finish()
            }
            val f = ImageLoader.getInstance().load(mBean.userLogoUrl)
            f.placeholder(R.drawable.ic_default_head)
            f.setCircle(true)
            f.into(ivHomepageIcon)

            tv_homepage_username.text = mBean.userName
            // A null memo becomes an empty string inside the prefix. The next line hides the line
            // whenever the memo is empty.
            tv_homepage_desc.text = MessageFormat.format("简介：{0}", if (null == mBean.memo) "" else mBean.memo)
            tv_homepage_desc.visibility = if (TextUtils.isEmpty(mBean.memo)) View.GONE else View.VISIBLE

            // Every counter goes through NumberFormatter after widening to Long.
            tv_homepage_focus_num.text = NumberFormatter.formatCount(mBean.myFollowers.toLong())
            tv_homepage_fans_num.text = NumberFormatter.formatCount(mBean.followMyUsers.toLong())
            tv_homepage_comment_num.text = NumberFormatter.formatCount(mBean.commentMyUsers.toLong())
            tv_homepage_re_send_num.text = NumberFormatter.formatCount(mBean.transmitMyUsers.toLong())
            tv_homepage_liked_num.text = NumberFormatter.formatCount(mBean.likeMyUsers.toLong())
            // The user's own avatar URL is posted so other screens that show it can update.
            if (mBean.isMySelf) {
                EventBus.getDefault().post(MineInfoUpdateEvent(mBean.userLogoUrl, false))
            }
            when {
                mBean.isMySelf -> {
                    // The group section appears only when the user has at least one group.
                    ll_my_group.visibility = if (mBean.myGroups.size == 0) View.GONE else View.VISIBLE
                    tv_homepage_edit.visibility = View.VISIBLE
                    tv_homepage_chat.visibility = View.GONE
                    tv_homepage_add_focus.visibility = View.GONE
                    // The see-all link appears only beyond five groups. For example, 6 groups
                    // shows it and 5 hides it.
                    findViewById<View>(R.id.tv_homepage_see_all_group).visibility = if (mBean.myGroups.size > 5) View.VISIBLE else View.GONE
                    rc_my_groups.adapter = createGroupAdapter(mBean.myGroups)
                }
                else -> {
                    ll_my_group.visibility = View.GONE
                    tv_homepage_edit.visibility = View.GONE
                    tv_homepage_chat.visibility = View.VISIBLE
                    tv_homepage_chat.setImageResource(if (mBean.isFriend) R.drawable.icon_send_message else R.drawable.icon_add_friend)
                    // Chat and follow listeners are attached only on other users' profiles, which
                    // matches the early returns in onClick.
                    tv_homepage_chat.setOnClickListener(this)
                    tv_homepage_add_focus.visibility = View.VISIBLE
                    tv_homepage_add_focus.setOnClickListener(this)
                    // The focus button is only styled after the profile arrives, because it
                    // depends on isFocus.
                    refreshFocusButton()
                }
            }
        }
    }

    /**
     * Shows the popup with item 1 visible. Choosing it starts the share selection, whose result
     * comes back through onActivityResult.
     */
    private fun showMorePopup() {
        val popup = DynamicDetailMorePopup(this)
        popup.setItemsVisible(1)
        popup.setItemClickListener(object : ShareItemClickListener {
            override fun onItemClick(which: Int) {
                when (which) {
                    1 -> {
                        ChatShareUtils.startSelect(this@HomePageUserActivity)
                    }
                }
            }
        })
        popup.showAtLocation(titleLayout, Gravity.BOTTOM, 0, 0)
    }

    //创建用户群组的Adapter
    private fun createGroupAdapter(groups: List<UserHomePageBean.MyGroup>): BaseAdapter<*> {
        val adapter = MyGroupAdapter(R.layout.rc_user_item_vertical)
        adapter.addData(groups)
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(ad: BaseQuickAdapter<Any, BaseViewHolder>?, ItemView: View?, itemPosition: Int) {
                // Opens the tapped group's chat page by its groupId.
                ChatNavigator.routeToChatPage(mContext, groups[itemPosition].groupId, " TRIBE_CHANNEL")
            }
        })
        return adapter
    }

    /**
     * Binds each group's logo as a circle with a default placeholder, plus its name.
     */
    private class MyGroupAdapter(layoutId: Int) : BaseAdapter<UserHomePageBean.MyGroup>(layoutId) {
        override fun onBindViewHolder(helper: BaseViewHolder, item: UserHomePageBean.MyGroup) {
            val f = ImageLoader.getInstance().load(item.groupLogoUrl)
            f.placeholder(R.drawable.ic_default_head)
            f.setCircle(true)
            f.into(helper.getView(R.id.iv_user_item_icon))
            (helper.getView(R.id.tv_user_item_name) as TextView).text = item.groupName
        }

    }

    /**
     * Creates the presenter used by onClick. Failed results return quietly with no toast and no
     * state change.
     */
    private fun initListener() {
        presenter = InteractionPresenter(this, object : InteractionListenerAdapter() {

            override fun onFollowCreated(success: Boolean) {
                super.onFollowCreated(success)
                if (!success) return
                showToast(this@HomePageUserActivity, "关注成功!")
                if (null != homePageBean) {
                    val mBean = homePageBean as UserHomePageBean
                    // The local flag is flipped instead of reloading, and the button redraws from
                    // it right away.
                    mBean.isFocus = true
                    refreshFocusButton()
                    //通知其他页面修改
                    LiveDataBus.get().with(ChangeAttentionEvent::class.java.name, ChangeAttentionEvent::class.java)
                            .postValue(ChangeAttentionEvent(mBean.userId, mBean.userName, mBean.userLogoUrl, userType, true))
                }
            }

            override fun onFollowCanceled(success: Boolean) {
                super.onFollowCanceled(success)
                if (!success) return
                showToast(this@HomePageUserActivity, "成功取消关注!")
                if (null != homePageBean) {
                    val mBean = homePageBean as UserHomePageBean
                    // Mirrors the follow path, but posts false so listeners drop the follow.
                    mBean.isFocus = false
                    refreshFocusButton()
                    //通知其他页面修改
                    LiveDataBus.get().with(ChangeAttentionEvent::class.java.name, ChangeAttentionEvent::class.java)
                            .postValue(ChangeAttentionEvent(mBean.userId, mBean.userName, mBean.userLogoUrl, userType, false))
                }
            }

            // Only a toast is shown. isFriend stays false, so the add-friend icon remains until
            // the next reload.
            override fun onFriendAdded(success: Boolean) {
                super.onFriendAdded(success)
                if (!success) return
                showToast(this@HomePageUserActivity, "已向对方申请好友,等待对方同意")
            }
        })

    }

    /**
     * Asks for the profile of the given userId with the reply typed as UserHomePageBean. The
     * result arrives in onSuccess or onFailed.
     */
    private fun loadUserInfo(userId: String) {
        val request = HttpRequest(UserUrlEnum.USER_HOME_INDEX, true)
        request.type = UserHomePageBean::class.java
        request.addParam("userId", userId)
        mHttpHelper.execute(request)
    }

}
