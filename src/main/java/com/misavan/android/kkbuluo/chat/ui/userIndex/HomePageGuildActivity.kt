/*
 * Shows a guild's home page by requesting the guild home data over HTTP and, in onSuccess, binding
 * the returned bean into the header, the related-groups strip and the optional application card.
 * The guildBean field holds the last loaded bean. It drives the follow button and the toolbar
 * fade, and it gates the chat, follow and app clicks. The app bar offset listener fades the
 * toolbar and switches icon and status bar styles as the header scrolls. Follow results come back
 * through the InteractionPresenter listener, which flips isFocus, redraws the button and posts a
 * ChangeAttentionEvent on LiveDataBus. A GUILD_OUT_OF_SERVICE failure shows a dialog that closes
 * the page.
 */
package com.misavan.android.kkbuluo.chat.ui.userIndex

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Intent
import android.os.Build
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.lib_livedatabus.LiveDataBus
import com.android.library.View.RecyclerView.BaseAdapter
import com.android.library.View.RecyclerView.DividerItemDecoration
import com.android.library.dialog.DialogUtils
import com.android.library.net.http.HttpRequest
import com.android.library.net.callback.BaseRequest
import com.android.library.tools.ImageLoader.base.ImageLoader
import com.misavan.android.kkbuluo.R
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.GuildHomePageBean
import com.misavan.android.kkbuluo.chat.ui.userIndex.bean.UserUrlEnum
import com.misavan.android.lib.commonbusiness.social.ChatNavigator
import com.misavan.android.lib.commonbusiness.social.NumberFormatter
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter
import com.misavan.android.lib.commonbusiness.widget.popup.DynamicDetailMorePopup
import com.misavan.android.lib.commonbusiness.widget.popup.ShareItemClickListener
import com.misavan.android.lib.weibo.bean.event.ChangeAttentionEvent
import app.ui.util.setVisible
import app.ui.util.showToast
import app.ui.util.showToastRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.rong.contactcard.ChatShareUtils
import java.text.MessageFormat
import org.json.JSONException
import org.json.JSONObject

/**
 * Reached through ARouter at this path. The base class field userId2 serves as the guild id for
 * the home query and for the see-all group list.
 */
@Route(path = "/app/home_pager_guild")
class HomePageGuildActivity : BaseHomePageActivity() {

    /**
     * Stays null until the first successful GUILD_HOME_QUERY. Follow callbacks then change its
     * isFocus in place, so the next tap on the follow button picks the opposite action.
     */
    private var guildBean: GuildHomePageBean? = null

    private val offsetChangedListener = object  : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // AppBarLayout reports 0 when fully expanded and negative values while collapsing, so
            // pull-to-refresh works only when the header is fully open.
            swipeRefreshLayout?.isEnabled = verticalOffset >= 0
            // Before data arrives, only the refresh toggle runs and the toolbar keeps its current
            // look.
            if (guildBean == null)return
            val iconViewH = findViewById<ImageView>(R.id.iv_homepage_icon).height
            val userNameViewH = findViewById<TextView>(R.id.tv_homepage_username).height
            // Collapse distance at which the header counts as gone, for example a 200px icon plus
            // a 50px name gives 250.
            val offset = iconViewH + userNameViewH
            val iconOffset = findViewById<ImageView>(R.id.iv_homepage_icon).height / 2
            val offsetAbs = Math.abs(verticalOffset)
            // The branches are checked in order: past offset means opaque, within half the icon
            // height means transparent, and anything between is faded.
            when {
            // 头部已滚出，标题栏完全不透明
                offsetAbs > offset -> {
                    setToolbarAlpha(1f)
                    backIv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@HomePageGuildActivity, R.drawable.black_back_icon), null, null, null)
                    extraRightTv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@HomePageGuildActivity, R.drawable.ic_right_more), null, null, null)
                    if (Build.VERSION.SDK_INT >= 23) {
                        // The light status bar flag gives dark status icons over the opaque
                        // toolbar. It needs API 23, hence the version check.
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                }
            // 头部基本可见，标题栏透明
                offsetAbs <= iconOffset -> {
                    // The title text is set only in the fading branch. The opaque branch keeps
                    // whatever text it last held, and this branch clears it.
                    toolbar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.de_transparent))
                    activityTitleTv?.text = ""
                    backIv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@HomePageGuildActivity, R.drawable.white_back_icon), null, null, null)
                    extraRightTv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@HomePageGuildActivity, R.drawable.ic_right_more_white), null, null, null)
                    if (Build.VERSION.SDK_INT >= 23) {
                        // This branch leaves out the light flag so the status icons stay white
                        // over the header image.
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_VISIBLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                }
            // 滚动过程中，标题栏按偏移渐变
                else -> {
                    // Worked example: with offset 250 and iconOffset 100, a scroll of 175 gives
                    // (175-100)/(250-100) = 0.5. This branch is reached only when iconOffset <
                    // offsetAbs <= offset, so the divisor is positive and alpha falls in (0, 1].
                    val alpha1= ((offsetAbs - iconOffset).toFloat()) / (offset-iconOffset)
                    guildBean?.let {
                        activityTitleTv?.text = it.guildSimple.guildName
                        activityTitleTv?.alpha = alpha1
                    }
                    setToolbarAlpha(alpha1)
                    backIv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@HomePageGuildActivity, R.drawable.black_back_icon), null, null, null)
                    extraRightTv?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@HomePageGuildActivity, R.drawable.ic_right_more), null, null, null)
                    if (Build.VERSION.SDK_INT >= 23) {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                }
            }

        }
    }


    override fun getLayoutId(): Int = R.layout.activity_home_page_guild

    override fun getOffsetChangedListener(): AppBarLayout.OnOffsetChangedListener? {
        return offsetChangedListener
    }

    override fun getUserTypeValue(): String {
        return "GUILD_INDEX"
    }

    /**
     * Sends the guild home query for userId2 and refreshes fragment2 when it exists. The page
     * content is filled later, in onSuccess.
     */
    override fun initData() {
        requestGuildHome(userId2)
        fragment2?.onRefresh(true)
    }

    /**
     * super.initView runs first so the shared header views exist. The code then hides the three
     * counters, retitles the group section and makes its list horizontal before loading data and
     * wiring listeners.
     */
    override fun initView() {
        super.initView()
        findViewById<LinearLayout>(R.id.ll_homepage_focus_num).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_homepage_comment_num).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_homepage_re_send_num).visibility = View.GONE
        findViewById<TextView>(R.id.tv_homepage_group_title).text = "相关群"
        findViewById<ImageView>(R.id.iv_homepage_group_title).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rc_my_groups).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rc_my_groups).addItemDecoration(DividerItemDecoration(this, R.drawable.divider_piazza_focus, 0))
        initData()
        initListener()
    }

    private fun setChatIcon() {
        findViewById<ImageView>(R.id.tv_homepage_chat)
                .setImageResource(R.drawable.icon_send_message)
    }

    /**
     * Background and label both follow isFocus. Nothing happens until guildBean is set. It is
     * called on each bind and after each successful follow or unfollow.
     */
    private fun updateFocusButton() {
        guildBean?.let {
            findViewById<TextView>(R.id.tv_homepage_add_focus)
                .setBackgroundResource(if (it.isFocus) R.drawable.selector_no_follow_btn else R.drawable.selector_btn_bg)
            findViewById<TextView>(R.id.tv_homepage_add_focus).setText(if (it.isFocus) R.string.is_focus else R.string.add_focus)
        }
    }

    /**
     * A nested class, not an inner one, so it holds no activity reference. Each row shows the
     * circle-cropped group logo, with the default head as placeholder, and the group name.
     */
    class GuildGroupAdapter(layoutResId: Int) : BaseAdapter<GuildHomePageBean.SimpleGuildGroupsBean>(layoutResId) {
        override fun onBindViewHolder(holder: BaseViewHolder, item: GuildHomePageBean.SimpleGuildGroupsBean) {
            val imageRequest = ImageLoader.getInstance().load(item.groupLogoUrl)
            imageRequest.placeholder(R.drawable.ic_default_head)
            imageRequest.circleCrop(true)
            imageRequest.into(holder.getView(R.id.iv_user_item_icon))
            (holder.getView<View>(R.id.tv_user_item_name) as TextView).text = item.groupName
        }
    }

    /**
     * Uses the stored view's context rather than the clicked view's, and reads userId2 at click
     * time as the guild id for GuildGroupListActivity.
     */
    class SeeAllGroupsClickListener(private val view: View, private val activity: HomePageGuildActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            val context = view.context
            val intent = Intent(context, GuildGroupListActivity::class.java)
            // guildId is an extension property on Intent, taken from GuildGroupListActivity's
            // companion by the with block.
            with(GuildGroupListActivity) { intent.guildId = activity.userId2 }
            context.startActivity(intent)
        }
    }


    private fun showShareMenu() {

        val mMorePopupWindow: DynamicDetailMorePopup = DynamicDetailMorePopup(this)

        // Only item 1 is shown. The listener below handles that type alone.
        mMorePopupWindow.setItemsVisible(*intArrayOf(1))

        mMorePopupWindow.setItemClickListener(object : ShareItemClickListener {
            override fun onItemClick(type: Int) {
                when (type) {
                    // The contact chosen here comes back through onActivityResult, which hands it
                    // to ChatShareUtils.shareGUILD together with the guild id, name and logo.
                    1 -> //融云分享
                        ChatShareUtils.startSelect(this@HomePageGuildActivity)
                }
            }
        })

        mMorePopupWindow.showAtLocation(titleLayout, Gravity.BOTTOM, 0, 0)
    }


    private fun bindGuildInfo(guildBean: GuildHomePageBean?) {
        // The bean is stored before the null check, so the offset listener and click handlers see
        // the same bean the views show.
        this.guildBean = guildBean
        guildBean?.let {
            val logoRequest = ImageLoader.getInstance().load(it.guildSimple.guildLogoUrl)
            logoRequest.placeholder(R.drawable.ic_default_head)
            logoRequest.circleCrop(true)
            logoRequest.into(ivHomepageIcon)

            findViewById<TextView>(R.id.tv_homepage_username).text = it.guildSimple.guildName
            // An empty memo hides the description. The text is still formatted, with an empty
            // value.
            findViewById<TextView>(R.id.tv_homepage_desc).visibility = if (TextUtils.isEmpty(it.guildSimple.memo)) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_homepage_desc).text = MessageFormat.format("简介：{0}",
                if (TextUtils.isEmpty(it.guildSimple.memo))"" else it.guildSimple.memo)
            // Fan and like counts are converted to Long for NumberFormatter.formatCount.
            findViewById<TextView>(R.id.tv_homepage_fans_num).text = NumberFormatter.formatCount(it.followMyUsers.toLong())
            findViewById<TextView>(R.id.tv_homepage_liked_num).text = NumberFormatter.formatCount(it.likeMyUsers.toLong())

            // An empty certification string hides the whole certification row. Otherwise only its
            // text is set.
            if (TextUtils.isEmpty(it.guildSimple.guildCert)) {
                findViewById<RelativeLayout>(R.id.rl_homepage_authentication).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_homepage_authentication).text = it.guildSimple.guildCert
            }

            setChatIcon()
            findViewById<ImageView>(R.id.tv_homepage_chat).setOnClickListener(this@HomePageGuildActivity)

            findViewById<TextView>(R.id.tv_homepage_add_focus).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_homepage_add_focus).setOnClickListener(this@HomePageGuildActivity)
            updateFocusButton()
            // A null list hides the group section. An empty but non-null list shows the section
            // with no rows.
            if (it.guildGroups != null) {
                findViewById<LinearLayout>(R.id.ll_my_group).visibility = View.VISIBLE
                // "See all" appears only for more than five groups: six groups show it, five do
                // not.
                findViewById<TextView>(R.id.tv_homepage_see_all_group).setVisible(it.guildGroups.size > 5)
                // A new adapter is built on every bind, so a refresh replaces the old rows.
                findViewById<RecyclerView>(R.id.rc_my_groups).adapter = createGroupAdapter(it.guildGroups)
            } else {
                findViewById<LinearLayout>(R.id.ll_my_group).visibility = View.GONE
            }
            // The application card and the app_line divider always take opposite visibility.
            if (it.applicationSimple != null) {
                findViewById<RelativeLayout>(R.id.layout_app).visibility = View.VISIBLE
                findViewById<View>(R.id.app_line).visibility = View.GONE
                val appLogoRequest = ImageLoader.getInstance().load(it.applicationSimple.logoUrl)
                appLogoRequest.placeholder(R.drawable.ic_default_head)
                appLogoRequest.into(findViewById<ImageView>(R.id.iv_app))
                findViewById<TextView>(R.id.tv_app_title).text = it.applicationSimple.name
                findViewById<TextView>(R.id.tv_app_desc).text = it.applicationSimple.descs
            } else {
                findViewById<RelativeLayout>(R.id.layout_app).visibility = View.GONE
                findViewById<View>(R.id.app_line).visibility = View.VISIBLE
            }
        }
    }

    private fun createGroupAdapter(groups: List<GuildHomePageBean.SimpleGuildGroupsBean>): BaseAdapter<*>? {
        val adapter = GuildGroupAdapter(R.layout.rc_user_item_vertical)
        adapter.addData(groups)
        // position indexes into the groups list captured here, which is the same list added to the
        // adapter.
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                ChatNavigator.routeToChatPage(mContext, groups[position].groupId, " TRIBE_CHANNEL")
            }
        }
        return adapter
    }

    private fun initListener() {
        val seeAllView = findViewById<TextView>(R.id.tv_homepage_see_all_group)
        seeAllView.setOnClickListener(SeeAllGroupsClickListener(seeAllView, this))
        // The presenter is created here and used by onClick for follow and unfollow. Each callback
        // acts only when success is true.
        presenter = InteractionPresenter(this, object : InteractionListenerAdapter() {
            override fun onFollowCreated(success: Boolean) {
                super.onFollowCreated(success)
                if (success) {
                    showToast("关注成功!")
                    // The toast still shows if guildBean is null. Only the state change and the
                    // broadcast are skipped.
                    val guildBean = guildBean ?: return
                    guildBean.isFocus = true
                    updateFocusButton()
                    val guildSimpleBean = guildBean.guildSimple
                    // Broadcasts the new follow state under the event's class name so other pages
                    // can update. "GUILD_INDEX" matches getUserTypeValue.
                    LiveDataBus.get().with(ChangeAttentionEvent::class.java.name, ChangeAttentionEvent::class.java).postValue(
                        ChangeAttentionEvent(
                            guildSimpleBean.guildId,
                            guildSimpleBean.guildName,
                            guildSimpleBean.guildLogoUrl,
                            "GUILD_INDEX",
                            true
                        )
                    )
                }
            }

            override fun onFollowCanceled(success: Boolean) {
                super.onFollowCanceled(success)
                if (success) {
                    showToast("成功取消关注!")
                    val guildBean = guildBean ?: return
                    guildBean.isFocus = false
                    updateFocusButton()
                    val guildSimpleBean = guildBean.guildSimple ?: return
                    LiveDataBus.get().with(ChangeAttentionEvent::class.java.name, ChangeAttentionEvent::class.java).postValue(
                        ChangeAttentionEvent(
                            guildSimpleBean.guildId,
                            guildSimpleBean.guildName,
                            guildSimpleBean.guildLogoUrl,
                            "GUILD_INDEX",
                            false
                        )
                    )
                }
            }

            // Only confirms that a friend request was sent. No page state changes.
            override fun onFriendAdded(success: Boolean) {
                super.onFriendAdded(success)
                if (success) {
                    showToast("已向对方申请好友,等待对方同意")
                }
            }

        })
        findViewById<RelativeLayout>(R.id.layout_app).setOnClickListener(this)
    }

    private fun requestGuildHome(guildId: String) {
        // The response is typed as GuildHomePageBean and arrives through onSuccess or onFailed
        // after mHttpHelper sends it.
        val request = HttpRequest(UserUrlEnum.GUILD_HOME_QUERY, true)
        request.setType(GuildHomePageBean::class.java)
        request.putParam("guildId", guildId)
        mHttpHelper.send(request)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_homepage_chat -> {
                guildBean?.let {
                    // Chat opens only for a followed guild. Otherwise a toast asks the user to
                    // follow first.
                    if (it.isFocus) {
                        ChatNavigator.openChatByType(mContext,"GUILD_INDEX",it.guildSimple.guildId, it.guildSimple.guildName)
                    } else {
                        showToastRes(R.string.must_to_follow_guild)
                    }
                }
            }
            R.id.tv_homepage_add_focus -> {
                guildBean?.let {
                    // The same button toggles: not followed sends followUser, followed sends
                    // cancelFollow, both with the base class userType.
                    if (!it.isFocus) {
                        presenter?.followUser(it.guildSimple.guildId, userType)
                    } else {
                        presenter?.cancelFollow(it.guildSimple.guildId, userType)
                    }
                }
            }
            // Unlike the other actions, the share menu does not wait for guildBean.
            R.id.extraRightTv->{
                showShareMenu()
            }
            R.id.layout_app ->{
                guildBean?.let {
                    // This return leaves onClick entirely, because let is inline, when the guild
                    // has no application.
                    it.applicationSimple ?: return
                    val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/webActivity")
                    postcard.withString("web_url", it.applicationSimple.cdnUrl)
                    postcard.withString("app_id", it.applicationSimple.id)
                    postcard.navigation()
                }
            }
        }
    }


    /**
     * Every result, whatever its requestCode, goes to shareGUILD once a bean with guildSimple is
     * loaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        guildBean?.let {
            it.guildSimple ?: return
            ChatShareUtils.shareGUILD(this@HomePageGuildActivity, requestCode, resultCode, intent, it.guildSimple.guildId, it.guildSimple.guildName, it.guildSimple.guildLogoUrl);
        }
    }


    /**
     * The refresh spinner always stops. GUILD_OUT_OF_SERVICE shows a dialog whose button finishes
     * the activity. Other error names get no further handling here.
     */
    override fun onFailed(request: BaseRequest, jsonObject: JSONObject, flag: Boolean) {
        swipeRefreshLayout?.isRefreshing = false
        try {
            if (jsonObject.getJSONObject("error").getString("name") == "GUILD_OUT_OF_SERVICE") {
                DialogUtils.showOneButtonDialog(mContext, null, "确定", View.OnClickListener {
                    finish()
                }, "该公会号涉嫌违规，暂时被停用，相关人员正在处理中", Gravity.CENTER)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // The base failure handling runs only when the JSON has no error object or no name
            // field.
            super.onFailed(request, jsonObject, flag)
        }

    }

    override fun onSuccess(request: BaseRequest, data: Any) {
        super.onSuccess(request, data)
        swipeRefreshLayout?.isRefreshing = false
        // Only the guild home query is bound here. Results from other endpoints pass through
        // super.onSuccess alone.
        if (request.endpoint == UserUrlEnum.GUILD_HOME_QUERY) {
            if (data is GuildHomePageBean) {
                bindGuildInfo(data)
            }
        }
    }


}
