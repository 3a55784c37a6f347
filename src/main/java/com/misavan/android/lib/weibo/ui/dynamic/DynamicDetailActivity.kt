/*
 * Shows one post's detail screen and lets the viewer like, collect, follow, comment on, repost and
 * share it. It is opened through the ARouter path or the companion helpers, which put topicId,
 * objectId, objectType and a reply flag into the Intent. onCreate asks DynamicPresenterImpl for
 * the detail. The presenter answers through showDetail, which fills the header, body, tab counts
 * and bottom bar, or through onSubjectDeleted, which swaps the content for an empty view.
 * Successful interactions reported by the InteractionPresenter listener call onCountChanged, which
 * reloads the detail and refreshes every list tab. The fields dynamicDetail, isEmptyState and
 * isWaitingForPhotos are shared between these callbacks and decide what later callbacks may do.
 */
package com.misavan.android.lib.weibo.ui.dynamic

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.lib_livedatabus.LiveDataBus
import com.android.library.tools.ImageLoader.base.ImageLoader
import com.android.library.tools.domain.base.AppDomainManager
import com.android.library.ui.adapter.TabFragmentPagerAdapter
import com.android.library.util.Logger
import com.galvirex.imagegallery.library.entity.Photo
import com.galvirex.imagegallery.library.fullscreen.FullScreenImageGalleryActivity
import com.misavan.android.lib.base.util.richtext.DetailsWebViewShowUtils
import app.ui.richtext.OnPicClickListener
import app.ui.richtext.RichTextHelper
import app.ui.util.loadImage
import app.ui.util.showToast
import com.misavan.android.lib.commonbusiness.user.UserManager
import com.misavan.android.lib.commonbusiness.social.ChatNavigator
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter as SocialUtils
import com.misavan.android.lib.commonbusiness.utils.social.bean.CommentCreateBeforeBean
import com.misavan.android.lib.commonbusiness.weibo.ui.CommentPopupWindow
import com.misavan.android.lib.commonbusiness.widget.popup.DynamicDetailMorePopup
import com.misavan.android.lib.commonbusiness.widget.popup.ShareItemClickListener
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import com.misavan.android.lib.weibo.R
import com.misavan.android.lib.weibo.bean.TopicObjectBean
import com.misavan.android.lib.weibo.bean.TransmitSubjectBean
import com.misavan.android.lib.weibo.bean.detail.DynamicDetailBean
import com.misavan.android.lib.weibo.bean.detail.GroupSimpleBean
import com.misavan.android.lib.weibo.bean.event.CountChangeEvent
import com.misavan.android.lib.weibo.ui.dynamic.detail.DynamicDetailCommentFragment
import com.misavan.android.lib.weibo.ui.dynamic.detail.LikeListFragment
import com.misavan.android.lib.weibo.ui.dynamic.detail.DynamicDetailListFragment
import com.misavan.android.lib.weibo.ui.dynamic.detail.TransmitListFragment
import com.misavan.android.lib.weibo.ui.dynamic.view.DynamicDetailTabLayout
import com.misavan.android.lib.weibo.ui.dynamic.view.DynamicPicLayout
import com.misavan.android.lib.weibo.view.FocusButton

import io.rong.contactcard.ChatShareUtils

import java.text.MessageFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registered with ARouter so the screen can be opened by path as well as by the Launcher helpers
 * below.
 */
@Route(path = "/weibo_lib/DYNAMIC_DETAIL")
class DynamicDetailActivity : BaseCommonActivity(), DynamicView {

    /**
     * launch and launchWithReply both delegate to launchWithDetails with empty objectId and
     * objectType, so the lazy readers below get "" for those two values.
     */
    companion object Launcher {

        fun launch(context: Context, topicId: String) {
            launchWithDetails(context, topicId, "", "", false)
        }

        fun launchWithReply(context: Context, topicId: String, isReply: Boolean) {
            launchWithDetails(context, topicId, "", "", isReply)
        }

        /**
         * Always writes all four extras. The ?: "" fallbacks in the lazy properties only come into
         * play when the activity is started some other way that leaves them out.
         */
        fun launchWithDetails(context: Context, topicId: String, objectId: String,
                              objectType: String, isReply: Boolean) {
            context.startActivity(Intent(context, DynamicDetailActivity::class.java)
                .putExtra("topicId", topicId)
                .putExtra("objectId", objectId)
                .putExtra("objectType", objectType)
                .putExtra("reply", isReply))
        }
    }

    /**
     * The order matches both the fragment order in initTabs and the indexes 0, 1 and 2 used by the
     * update*Tab methods. Each title becomes a prefix followed by a formatted count.
     */
    private val tabTitles = arrayOf("转发", "评论", "赞")
    private val fragments = ArrayList<Fragment>()

    /**
     * Starts at 100 and is replaced by the server limit from onCommentCreateBeforeQueried.
     * showCommentPopup falls back to 100 again if the value is not positive.
     */
    private var commentLength = 100L
    /**
     * Set when the picture button in the comment popup is pressed. While it is true, onEvent takes
     * exactly one photo list and then clears it. onResume also clears it.
     */
    private var isWaitingForPhotos = false

    private var rightMenuView: TextView? = null
    private var commentPopup: CommentPopupWindow? = null
    /**
     * Stays null until the first showDetail, so every reader uses ?. and treats a missing detail
     * as not liked and not collected.
     */
    var dynamicDetail: DynamicDetailBean? = null
        private set

    /**
     * Created on first use with this activity as its view. onDestroy detaches it.
     */
    private val mPresenter by lazy { DynamicPresenterImpl(this) }
    val subjectId: String by lazy { intent.getStringExtra("topicId") ?: "" }
    val objectId: String by lazy { intent.getStringExtra("objectId") ?: "" }
    val objectType: String by lazy { intent.getStringExtra("objectType") ?: "" }

    /**
     * Returns the topicId extra, the same id that every request on this screen uses.
     */
    override fun getObjectId2(): String = subjectId
    private val isReply: Boolean by lazy { intent.getBooleanExtra("reply", false) }

    /**
     * Each callback changes the UI only when success is true, so a failed request leaves the
     * screen as it was.
     */
    private val mSocialUtils by lazy {
        SocialUtils(this, object : InteractionListenerAdapter() {
            override fun onFollowCreated(success: Boolean) {
                if (success) {
                    showToast(R.string.attention_success)
                    onCountChanged()
                }
            }

            // Switches the icon at once, then onCountChanged reloads, and showDetail sets the icon
            // again from the server's isLiked. Other observers get a CountChangeEvent for
            // subjectId with code 3; unliking posts code 4.
            override fun onLiked(success: Boolean) {
                if (success) {
                    findViewById<ImageView>(R.id.iv_dynamic_detail_bottom_liked)
                        .setImageResource(R.drawable.ic_dynamic_detail_liked)
                    onCountChanged()
                    LiveDataBus.get()
                        .with(CountChangeEvent::class.java.name, CountChangeEvent::class.java)
                        .postValue(CountChangeEvent(subjectId, 3))
                    showToast("点赞成功")
                }
            }

            // Does not reset the icon itself. The unliked icon comes from the reload that
            // onCountChanged starts, through updateLikeTab.
            override fun onLikeCanceled(success: Boolean) {
                if (success) {
                    showToast("取消点赞成功")
                    LiveDataBus.get()
                        .with(CountChangeEvent::class.java.name, CountChangeEvent::class.java)
                        .postValue(CountChangeEvent(subjectId, 4))
                    onCountChanged()
                }
            }

            // Updates the local isCollected flag so toggleCollection and showMenu see the new
            // state without a reload. No onCountChanged is called here.
            override fun onCollectCreated(success: Boolean) {
                if (success) {
                    dynamicDetail?.isCollected = true
                    findViewById<ImageView>(R.id.iv_dynamic_detail_bottom_collection)
                        .setImageResource(R.drawable.ic_collection_select_big)
                    showToast("收藏成功")
                }
            }

            override fun onCollectCanceled(success: Boolean) {
                super.onCollectCanceled(success)
                if (success) {
                    dynamicDetail?.isCollected = false
                    findViewById<ImageView>(R.id.iv_dynamic_detail_bottom_collection)
                        .setImageResource(R.drawable.ic_collection_big)
                    showToast("取消收藏成功")
                }
            }

            // The value is kept for popups opened later, and a popup that is already open gets the
            // new limit immediately.
            override fun onCommentCreateBeforeQueried(detail: CommentCreateBeforeBean, success: Boolean) {
                super.onCommentCreateBeforeQueried(detail, success)
                if (success) {
                    commentLength = detail.commentContentLength
                    commentPopup?.setMaxLength(commentLength.toInt())
                }
            }
        })
    }

    override fun getLayoutResID(): Int = R.layout.activity_dynamic_detail

    /**
     * Listeners are registered before the tabs are built; initTabs must run only once, because it
     * appends to the fragments list.
     */
    override fun initView() {
        initListener()

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(refreshListener)
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0). With any
        // negative offset, such as -120 when partly collapsed, a downward drag scrolls the header
        // back instead of refreshing.
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = verticalOffset >= 0
        })

        setTitle("详情")
        // Kept so onSubjectDeleted can hide the more button. The safe call tolerates a layout that
        // has no text_right.
        rightMenuView = findViewById<TextView>(R.id.text_right)?.apply {
            setBackgroundResource(R.drawable.ic_right_more)
            setPadding(0, 0, 0, 0)
            visibility = View.VISIBLE
            setOnClickListener { showMenu() }
        }

        initTabs()
    }

    /**
     * Ends the spinner that the pull gesture started through refreshListener.
     */
    fun stopRefreshing() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    /**
     * Runs on the first load and again after every onCountChanged. When subjectSimple is null,
     * only the container is made visible and nothing is bound.
     */
    override fun showDetail(detail: DynamicDetailBean) {
        this.dynamicDetail = detail
        findViewById<FrameLayout>(R.id.layout_dynamic_detail).visibility = View.VISIBLE

        val subject = detail.subjectSimple
        if (subject != null) {
            // The avatar is drawn as a circle with a default-head placeholder; tapping it opens
            // the poster's chat page through openTopic.
            val request = ImageLoader.getInstance().load(subject.commonObjectLogoUrl)
            request.placeholder(R.drawable.ic_default_head)
            request.circle(true)
            request.into(findViewById<ImageView>(R.id.iv_dynamic_detail_icon))
            findViewById<ImageView>(R.id.iv_dynamic_detail_icon).setOnClickListener { openTopic() }

            findViewById<TextView>(R.id.tv_dynamic_list_item_name).text = subject.commonObjectName
            findViewById<TextView>(R.id.tv_dynamic_list_item_tag).text = subject.tag

            bindContent(subject, detail)
            findViewById<TextView>(R.id.tv_dynamic_list_item_visitors_num).text = subject.accessCount.toString()

            updateTransmitTab(subject)
            updateCommentTab(subject)
            updateLikeTab(subject, detail)
            findViewById<ImageView>(R.id.iv_dynamic_detail_bottom_collection)
                .setImageResource(if (detail.isCollected) R.drawable.ic_collection_select_big else R.drawable.ic_collection_big)

            // Bound last, after the counts, so a reload following a successful follow rebinds the
            // button with the new isFocus.
            bindFollowState(subject, detail)
        }
        ImageLoader.getInstance().load("")
    }

    private fun bindContent(subject: TopicObjectBean, detail: DynamicDetailBean) {
        // Only objectType "PERSONAL_ARTICLE" gets the WebView body; every other type gets rich
        // text plus a picture grid.
        if (subject.objectType == "PERSONAL_ARTICLE") {
            bindArticleContent(subject, detail)
        } else {
            bindTopicContent(subject)
        }
    }

    // The article body is loaded into the WebView only once
    private var isDescriptionLoaded = false
    /**
     * Shows the title and the WebView, hides the plain description and the picture layout, and
     * binds the group row when groupSimple is present.
     */
    private fun bindArticleContent(subject: TopicObjectBean, detail: DynamicDetailBean) {
        findViewById<TextView>(R.id.tv_dynamic_detail_title).run { text = subject.title; visibility = View.VISIBLE }
        findViewById<TextView>(R.id.tv_dynamic_detail_desc).visibility = View.GONE
        findViewById<DynamicPicLayout>(R.id.rl_dynamic_list_item_content2).visibility = View.GONE
        findViewById<WebView>(R.id.wb_dynamic_detail_desc).visibility = View.VISIBLE
        detail.groupSimple?.let { updateGroupInfo(it) }
        // Because of this guard, later reloads after likes or comments do not rebuild the HTML or
        // reset the WebView, but they also never show changed article content.
        if (!isDescriptionLoaded) {
            isDescriptionLoaded = true
            DetailsWebViewShowUtils.buildHtml(this, subject.content).run {
                Logger.logDebug("kkkkkkk", this)
                findViewById<WebView>(R.id.wb_dynamic_detail_desc)?.let { DetailsWebViewShowUtils.setupWebView(this@DynamicDetailActivity, it) }
                // Passing the app domain as the base URL lets relative links and images in the
                // content resolve against it.
                findViewById<WebView>(R.id.wb_dynamic_detail_desc).loadDataWithBaseURL(AppDomainManager.getInstance().baseUrl, this, "text/html", "utf-8", null)
            }
        }
    }

    /**
     * Hides the title and the WebView, binds the subject's pictures into DynamicPicLayout, and
     * turns the content into clickable text.
     */
    private fun bindTopicContent(subject: TopicObjectBean) {
        findViewById<TextView>(R.id.tv_dynamic_detail_title).visibility = View.GONE
        findViewById<WebView>(R.id.wb_dynamic_detail_desc).visibility = View.GONE
        findViewById<DynamicPicLayout>(R.id.rl_dynamic_list_item_content2).run {
            bind(subject)
        }
        findViewById<TextView>(R.id.tv_dynamic_detail_desc).text = RichTextHelper.toClickableText(
            findViewById<TextView>(R.id.tv_dynamic_detail_desc), subject.content,
            object : OnPicClickListener {
                override fun onPicClick(v: View, url: String) {
                    with(findViewById<TextView>(R.id.tv_dynamic_detail_desc)) {
                        // The tapped picture is passed as a one-element list with starting index
                        // 0.
                        FullScreenImageGalleryActivity.a(context, arrayListOf(url), 0)
                    }
                }
            })
    }

    /**
     * Otherwise the button's selected state mirrors isFocus, and a click listener exists only
     * while the viewer does not follow the poster. After a successful follow, the reload rebinds
     * it with a null listener.
     */
    private fun bindFollowState(subject: TopicObjectBean, detail: DynamicDetailBean) {
        // 自己的动态没有关注按钮
        if (subject.commonObjectId == UserManager.getUserId()) {
            findViewById<FocusButton>(R.id.tv_dynamic_list_item_focus).visibility = View.GONE
            return
        }
        findViewById<FocusButton>(R.id.tv_dynamic_list_item_focus).apply {
            setSelected(detail.isFocus)
            visibility = View.VISIBLE
            setOnClickListener(if (detail.isFocus) null else View.OnClickListener {
                mSocialUtils.followUser(subject.commonObjectId, subject.commonObjectType.name)
            })
        }
    }

    /**
     * Setting isEmptyState makes onActivityResult, onResume and onEvent return early from now on.
     * All children of the container are replaced by the inflated empty view, and the more menu is
     * hidden.
     */
    override fun onSubjectDeleted() {
        isEmptyState = true
        findViewById<FrameLayout>(R.id.layout_dynamic_detail).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.layout_dynamic_detail).removeAllViews()
        val emptyView = LayoutInflater.from(mContext).inflate(R.layout.base_widget_empty_layout,
            findViewById<FrameLayout>(R.id.layout_dynamic_detail), false)
        emptyView.findViewById<TextView>(R.id.emptyTipTv).text = "文章已删除"
        emptyView.findViewById<ImageView>(R.id.imageView).setImageResource(R.drawable.empty_content_icon)
        findViewById<FrameLayout>(R.id.layout_dynamic_detail).addView(emptyView)

        rightMenuView?.visibility = View.GONE
    }

    /**
     * All three fragments are keyed by subjectId. With offscreenPageLimit 3 and three pages, every
     * page stays alive, so onCountChanged can refresh each of them. The pager opens on index 1,
     * the comment tab.
     */
    private fun initTabs() {
        fragments.add(TransmitListFragment.newInstance(subjectId))
        fragments.add(DynamicDetailCommentFragment.newInstance(subjectId))
        fragments.add(LikeListFragment.newInstance(subjectId))
        with(findViewById<ViewPager>(R.id.viewpager_homepage)) {
            adapter = TabFragmentPagerAdapter(supportFragmentManager, fragments, tabTitles)
            offscreenPageLimit = 3
        }
        findViewById<DynamicDetailTabLayout>(R.id.tabLayout_dynamic_detail)
            .bindViewPager(findViewById<ViewPager>(R.id.viewpager_homepage))
        findViewById<ViewPager>(R.id.viewpager_homepage).currentItem = 1
    }

    /**
     * For example, the title "转发" with formatTransmitCount "12" gives the tab text "转发 12".
     */
    private fun updateTransmitTab(subject: TopicObjectBean) {
        findViewById<DynamicDetailTabLayout>(R.id.tabLayout_dynamic_detail)
            .setTabText(0, MessageFormat.format("{0} {1}", tabTitles[0], subject.formatTransmitCount))
    }

    /**
     * The bottom comment badge is hidden when commentCount is 0 or less and shows the same
     * formatted count as the tab.
     */
    private fun updateCommentTab(subject: TopicObjectBean) {
        findViewById<DynamicDetailTabLayout>(R.id.tabLayout_dynamic_detail)
            .setTabText(1, MessageFormat.format("{0} {1}", tabTitles[1], subject.formatCommentCount))
        with(findViewById<TextView>(R.id.tv_dynamic_detail_bottom_comment_num)) {
            visibility = if (subject.commentCount > 0) View.VISIBLE else View.GONE
            text = subject.formatCommentCount
        }
    }

    /**
     * The like icon is set from isLiked on every reload, which is what corrects it after an
     * unlike.
     */
    private fun updateLikeTab(subject: TopicObjectBean, detail: DynamicDetailBean) {
        findViewById<DynamicDetailTabLayout>(R.id.tabLayout_dynamic_detail)
            .setTabText(2, MessageFormat.format("{0} {1}", tabTitles[2], subject.formatLikeCount))
        with(findViewById<TextView>(R.id.tv_dynamic_detail_bottom_liked_num)) {
            text = subject.formatLikeCount
            visibility = if (subject.likeCount > 0) View.VISIBLE else View.GONE
        }
        findViewById<ImageView>(R.id.iv_dynamic_detail_bottom_liked)
            .setImageResource(if (detail.isLiked) R.drawable.ic_dynamic_detail_liked
                              else R.drawable.ic_dynamic_detail_unliked)
    }

    /**
     * If the status name is "DISMISSED", the group row is swapped for the deleted-group notice.
     * Otherwise the logo and name are bound, and the join button sends clicks to onClick, which
     * leads to openGroup.
     */
    private fun updateGroupInfo(groupSimpleBean: GroupSimpleBean) {
        with(groupSimpleBean) {
            if (status.name.equals("DISMISSED")) {
                findViewById<RelativeLayout>(R.id.group_delete_layout).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_dynamic_detail_group).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id.rl_dynamic_detail_group).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.group_delete_layout).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_dynamic_detail_group_icon)
                    .loadImage(groupLogoUrl, true, R.drawable.ic_default_head)
                findViewById<TextView>(R.id.tv_dynamic_detail_group_name).text = groupName
                findViewById<TextView>(R.id.tv_dynamic_detail_group_add).setOnClickListener(this@DynamicDetailActivity)
            }
        }
    }

    /**
     * Every bottom-bar view uses this activity as its listener, and onClick dispatches on the view
     * id.
     */
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_dynamic_detail_bottom_comment).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_dynamic_detail_bottom_comment).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_dynamic_detail_bottom_collection).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.ll_dynamic_detail_bottom_liked).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_dynamic_detail_bottom_resend).setOnClickListener(this)
    }

    /**
     * Becomes true only in onSubjectDeleted and is never reset.
     */
    private var isEmptyState = false

    /**
     * Returns false until a comment popup has been created.
     */
    override fun isTransmit(): Boolean = commentPopup?.isTransmitChecked ?: false

    /**
     * Makes one detail request and calls onRefresh(true) on each fragment that is a
     * DynamicDetailListFragment. It runs after a successful follow or like and on pull-to-refresh.
     */
    override fun onCountChanged() {
        mPresenter.requestDetail(subjectId, objectId, objectType)
        for (fragment in fragments) {
            if (fragment is DynamicDetailListFragment<*>) {
                fragment.onRefresh(true)
            }
        }
    }

    /**
     * Reloads the detail, then hands the result to shareDynamic along with the subject from the
     * detail held before this reload returns. A deleted post skips both steps.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isEmptyState) {
            return
        }
        mPresenter.requestDetail(subjectId, objectId, objectType)
        dynamicDetail?.let {
            mPresenter.shareDynamic(this, requestCode, resultCode, data, it.subjectSimple)
        }
    }

    /**
     * The comment icon only collapses the app bar to reveal the tabs, while the comment row opens
     * the popup. Liking decides between like and unlike from the last loaded isLiked, which counts
     * as not liked before the first load.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id) {
            R.id.iv_dynamic_detail_bottom_comment -> findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false)
            R.id.ll_dynamic_detail_bottom_comment -> showCommentPopup()
            R.id.ll_dynamic_detail_bottom_liked -> {
                val isLiked = dynamicDetail?.let { it.isLiked } ?: false
                if (isLiked) mSocialUtils.unlikeSubject(subjectId) else mSocialUtils.likeSubject(subjectId)
            }
            R.id.iv_dynamic_detail_bottom_collection -> toggleCollection()
            R.id.iv_dynamic_detail_bottom_resend -> mPresenter.transmitSubject(this, "", dynamicDetail)
            R.id.tv_dynamic_detail_group_add -> openGroup()
        }
    }

    /**
     * A reply launch opens the popup 250 ms later, posted on a view. The container stays hidden
     * until showDetail or onSubjectDeleted. After that the detail request and the comment-length
     * query are started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isReply) {
            findViewById<ImageView>(R.id.iv_dynamic_detail_bottom_comment).postDelayed({
                showCommentPopup()
            }, 250)
        }
        findViewById<FrameLayout>(R.id.layout_dynamic_detail).visibility = View.GONE

        initView()
        mPresenter.requestDetail(subjectId, objectId, objectType)
        mSocialUtils.queryCommentCreateBefore(false)
    }

    /**
     * Releases the interaction helper, detaches the presenter and destroys the WebView when it is
     * present.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSocialUtils.release()
        mPresenter.detach()
        findViewById<WebView>(R.id.wb_dynamic_detail_desc)?.destroy()
    }

    /**
     * Priority 50 means this subscriber is called ahead of lower-priority ones. An empty list is
     * ignored. The flag is cleared before anything else, so only one list is consumed per press,
     * and cancelEventDelivery keeps that list from lower-priority subscribers.
     */
    @Subscribe(priority = 50)
    fun onEvent(imageInfos: List<Photo>) {
        if (imageInfos.isEmpty()) {
            return
        }
        if (isWaitingForPhotos) {
            isWaitingForPhotos = false
            EventBus.getDefault().cancelEventDelivery(imageInfos)
            if (isEmptyState) {
                return
            }
            commentPopup?.setPhotos(imageInfos)
        }
    }

    /**
     * The WebView tag is set to 2 on pause and back to 1 in onResume, unless the page is in the
     * empty state.
     */
    override fun onPause() {
        super.onPause()
        findViewById<WebView>(R.id.wb_dynamic_detail_desc)?.tag = 2
    }

    /**
     * Clearing isWaitingForPhotos here means a photo list is only taken if it arrives before the
     * activity resumes.
     */
    override fun onResume() {
        super.onResume()
        if (isEmptyState) {
            return
        }
        findViewById<WebView>(R.id.wb_dynamic_detail_desc).tag = 1
        isWaitingForPhotos = false
    }

    /**
     * Does nothing when the detail has no group; otherwise opens the group's chat page by groupId
     * with a fixed channel string.
     */
    private fun openGroup() {
        dynamicDetail?.groupSimple?.let { ChatNavigator.routeToChatPage(mContext, it.groupId, " TRIBE_CHANNEL") }
    }

    /**
     * Opens the chat page for the poster's object id and type taken from subjectSimple.
     */
    private fun openTopic() {
        dynamicDetail?.subjectSimple?.let { ChatNavigator.routeToChatPage(mContext, it.commonObjectId, it.commonObjectType?.name) }
    }

    /**
     * Chooses between collect and uncollect from the local isCollected flag, which the collect
     * callbacks keep up to date.
     */
    private fun toggleCollection() {
        val alreadyCollected = dynamicDetail?.isCollected ?: false
        if (alreadyCollected) {
            mSocialUtils.uncollectSubject(subjectId)
        } else {
            mSocialUtils.collectSubject(subjectId)
        }
    }

    /**
     * Each call builds a new popup and replaces the stored reference. The picture button only
     * starts waiting for photos. Any other send creates a comment using the transmit checkbox and
     * a message built from the subject and the typed content.
     */
    private fun showCommentPopup() {
        findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false)
        commentPopup = CommentPopupWindow(this, object : CommentPopupWindow.SendListener {
            override fun onSend(v: View, content: String) {
                if (R.id.iv_pop_comment_pic == v.id) {
                    isWaitingForPhotos = true
                } else {
                    val bean = TransmitSubjectBean(dynamicDetail?.subjectSimple, content)
                    commentPopup?.let {
                        mPresenter.createComment(subjectId, content, it.isTransmitChecked, bean.message)
                    }
                }
            }
        })
        commentPopup?.let {
            // A limit of 0 or less from the server falls back to 100 characters.
            it.setMaxLength(if (commentLength > 0) commentLength.toInt() else 100)
            it.show(findViewById<LinearLayout>(R.id.ll_dynamic_detail_bottom))
        }
    }

    /**
     * Items 1 through 5 are shown, and menuListener maps those positions to actions. The collect
     * item reflects the last known isCollected.
     */
    private fun showMenu() {
        with(DynamicDetailMorePopup(this)) {
            setItemsVisible(1, 2, 3, 4, 5)
            setCollectState(dynamicDetail?.isCollected ?: false)
            setItemClickListener(menuListener)
            showAtLocation(rightMenuView, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Position 1 starts chat-share selection, 2 reposts like the bottom button, 3 opens the topic,
     * 4 toggles collection and 5 shows a toast.
     */
    private val menuListener = ShareItemClickListener { position ->
        when(position) {
            1 -> ChatShareUtils.startSelect(this)
            2 -> mPresenter.transmitSubject(this, "", dynamicDetail)
            3 -> openTopic()
            4 -> toggleCollection()
            5 -> showToast("举报成功")
        }
    }

    /**
     * Pull-to-refresh takes the same path as a successful interaction: the detail is reloaded and
     * every list tab is refreshed.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { onCountChanged() }
}
