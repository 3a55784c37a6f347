/*
 * Shows one game, or one of its server parts, in a full-screen page: an embedded web page fills
 * the view, and native share, comment, collect, group and download controls sit around it. A
 * non-empty partId switches every step into part mode, which changes the layout, the page address,
 * the detail request and the kind of chat card that gets shared. initView wires the controls,
 * loads the page and then fires the detail and download requests together. onSuccess routes each
 * response by endpoint. The detail response fills mSimpleGameBean, which the share paths need
 * before they can run.
 */
package com.misavan.android.lib.game.h5

import com.alibaba.android.arouter.facade.annotation.Route

import com.android.library.tools.domain.base.DomainConfig
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import app.ui.util.EmptyResult
import app.ui.util.ValueResult
import app.ui.util.getDrawableCompat
import app.ui.util.logDebug
import app.ui.util.toast
import app.game.login.DrawableIds
import app.game.login.GameApiEndpoint
import app.game.login.LayoutRes
import app.game.login.ViewIds
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.android.library.util.Logger
import com.android.library.net.http.HttpRequest
import com.android.library.net.callback.BaseRequest
import com.misavan.android.lib.commonbusiness.h5.CommonTitleWebViewActivity
import com.misavan.android.lib.commonbusiness.h5.H5UrlHelper
import com.misavan.android.lib.commonbusiness.social.ShareHelper
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt.checkLogin
import com.misavan.android.lib.commonbusiness.viewutil.BusinessHelperKt.getAppSignature
import com.misavan.android.lib.commonbusiness.viewutil.BusinessHelperKt.jumpToH5
import com.misavan.android.lib.commonbusiness.weibo.ui.writesubject.WriteSubjectActivity
import com.misavan.android.lib.commonbusiness.widget.popup.ShareItemClickListener
import com.misavan.android.lib.commonbusiness.widget.popup.SharePopup
import com.misavan.android.lib.commonbusiness.widget.simplegame.SimpleGameBean
import com.misavan.android.lib.game.h5.bean.GameDetail
import com.misavan.android.lib.game.h5.bean.GameDetailPart
import com.misavan.android.lib.game.h5.bean.GameDetailSdk
import com.misavan.android.lib.game.view.GameBottomLayout
import com.misavan.android.lib.game.view.NoticeDialogFragment
import com.misavan.android.lib.webview.view.X5WebView
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import io.rong.contactcard.ChatShareUtils
import io.rong.contactcard.message.game.GameMessage
import io.rong.contactcard.message.game.GamePartMessage

/**
 * Routed through ARouter; the game id can come from the injected gameIdExtra field or from a plain
 * intent extra.
 */
@Route(path = "/game_lib/GameDetailActivity")
class GameDetailActivity : CommonTitleWebViewActivity() {

    /**
     * Appended to h5Url in shareToQQ; the leading "&" depends on the page address already having a
     * query string, as both addresses built in initWebView do.
     */
    private fun getShareUrlParams(): String {
        return "&share=1&fangzhouStffId=" + getAppSignature()
    }

    @JvmField
    @Autowired(name = "gameId")
    var gameIdExtra: String = ""

    private val gameDetailFragment: GameDetailFragment by lazy { GameDetailFragment.FACTORY.newInstance(gameId) }
    /**
     * Read once, on first access: the plain "gameId" intent extra wins, and gameIdExtra is used
     * only when that extra is absent.
     */
    private val gameId: String by lazy { intent.getStringExtra("gameId") ?: gameIdExtra }
    /**
     * Null or empty means game mode; any other value means part mode in every branch of this
     * class.
     */
    private val partId: String? by lazy { intent.getStringExtra("keyPartId") }
    /**
     * Set only in onSuccess once a detail response arrives, so any share action before that point
     * must check isInitialized first.
     */
    private lateinit var mSimpleGameBean: SimpleGameBean
    /**
     * Written by the page through the "control" bridge and read on every touch of the web view.
     */
    private var viewPagerTouchDisabled = false
    /**
     * Set in initWebView before the first load; after that it is the reference host for link
     * handling and the base address for shared links.
     */
    private var h5Url = ""

    /**
     * Part mode uses its own layout; the bottom_layout, game_detail_web_view and fragment ids
     * found later are expected to exist in whichever layout is chosen.
     */
    override fun getLayoutResID() = if (partId.isNullOrEmpty()) LayoutRes.activity_game_detail else LayoutRes.activity_part_detail

    override fun initView() {
        // 初始化分享按钮
        mRightButton.background = this.getDrawableCompat(DrawableIds.ic_right_share)
        // The share menu opens only when checkLogin passes; the listener's ValueResult or
        // EmptyResult value reports which of the two happened.
        mRightButton.setOnClickListener {
            if (checkLogin()) {
                showShareMenu()
                ValueResult(Unit)
            } else {
                EmptyResult
            }
        }
        initBottomLayout()
        initWebView()
        // The detail fragment exists only in game mode, so in part mode the lazy
        // gameDetailFragment is never created.
        if (partId.isNullOrEmpty()) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(ViewIds.fragment, gameDetailFragment)
            transaction.commit()
        }
        // Returning false lets the web view still handle the event; the call only tells parent
        // views whether they may steal the gesture, according to the page's last setting.
        findViewById<X5WebView>(ViewIds.game_detail_web_view).setOnTouchListener { v, event ->
            findViewById<X5WebView>(ViewIds.game_detail_web_view).requestDisallowInterceptTouchEvent(viewPagerTouchDisabled)
            return@setOnTouchListener false
        }
        // Runs last, so the download button and mSimpleGameBean can only be filled after the page
        // has started loading.
        initDate()
    }

    private fun initBottomLayout() {
        if (partId.isNullOrEmpty()) {
            findViewById<GameBottomLayout>(ViewIds.bottom_layout).apply {
                showCommentButton(gameId)
                // After a comment is posted, the fragment reloads its comment lists so the new
                // comment appears.
                commentSuccessListener = (object : GameBottomLayout.CommentSuccessListener {
                    override fun onCommentSuccess() {
                        gameDetailFragment.refreshCommentFragments()
                    }

                })
                showCollectButton(gameId)
            }
        } else {
            // Part mode swaps the comment and collect buttons for a group button, which opens the
            // group list filtered to this gameId after a login check.
            findViewById<GameBottomLayout>(ViewIds.bottom_layout).showGroupButton {
                if (checkLogin()) {
                    val intent = Intent(this, GameGroupListActivity::class.java)
                    (GameGroupListActivity.Companion).setGroupGameId(intent, gameId)
                    startActivity(intent)
                    ValueResult(Unit)
                } else {
                    EmptyResult
                }
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun initWebView() {
        // The page reaches these methods through a JavaScript object named "control"; each method
        // maps one page action to native navigation, a toast, a dialog or the touch flag.
        findViewById<X5WebView>(ViewIds.game_detail_web_view).addJavascriptInterface(object {
            @JavascriptInterface
            fun checkLoginState(): Boolean {
                return checkLogin()
            }

            @JavascriptInterface
            fun goChatGroup(id: String) {
                val intent = Intent(this@GameDetailActivity, GameGroupListActivity::class.java)
                (GameGroupListActivity.Companion).setGroupGameId(intent, id)
                startActivity(intent)
            }

            @JavascriptInterface
            fun goArticleDetail(id: String) {
                ARouter.getInstance().build("/weibo_lib/DYNAMIC_DETAIL").withString("topicId", id).navigation()
            }

            @JavascriptInterface
            fun openNewPage(url: String) {
                jumpToH5(url)
            }

            @JavascriptInterface
            fun showToast(msg: String) {
                this@GameDetailActivity.toast(msg)
            }

            @JavascriptInterface
            fun disPatchTouchViewPager(disable: Boolean) {
                viewPagerTouchDisabled = disable
            }

            @JavascriptInterface
            fun showDialog(head: String, body: String) {
                NoticeDialogFragment.newInstance(head, body).show(supportFragmentManager, "h5")
            }
        }, "control")

        findViewById<X5WebView>(ViewIds.game_detail_web_view).settings.apply {
            // 防止系统自动缓存
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        findViewById<X5WebView>(ViewIds.game_detail_web_view).setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A link stays inside this view only when its host matches the host of h5Url,
                // compared without regard to case. A link to any other host is handed to whatever
                // app handles ACTION_VIEW, and true tells the view not to load it.
                if (Uri.parse(url).host.equals(Uri.parse(h5Url).host, ignoreCase = true)) return false
                // pages from other sites open outside this view, away from the "control" bridge
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
        })
        findViewById<X5WebView>(ViewIds.game_detail_web_view).setWebChromeClient(WebChromeClient())
        // 监听加载的url的标题
        findViewById<X5WebView>(ViewIds.game_detail_web_view).setWebChromeClient(object : com.tencent.smtt.sdk.WebChromeClient() {
            override fun onReceivedTitle(webView: WebView?, title: String?) {
                title?.also {
                    logDebug("当前h5标题=============$title")
                    this@GameDetailActivity.setTitle(it)
                }
            }
        })

        // The address is chosen by mode: game mode passes only gameId, and part mode also passes
        // partId, for example gameId=12&partId=3. Both are run through DomainConfig.url and then
        // have the common parameters appended.
        h5Url =
            if (partId.isNullOrEmpty()) {
                H5UrlHelper.appendCommonParams(DomainConfig.url("https://m.h5-host.example/portal/game?gameId=$gameId"))
            } else {
                H5UrlHelper.appendCommonParams(DomainConfig.url("https://m.h5-host.example/portal/server-detail?gameId=${gameId}&partId=$partId"))
            }
        Logger.d("游戏url=$h5Url")
        findViewById<X5WebView>(ViewIds.game_detail_web_view).loadUrl(h5Url)
    }

    private fun showShareMenu() {
        SharePopup(this).apply {
            // Five items are shown with tags 1 to 5; onItemClick maps each tag to an action.
            setItemsVisible(1, 2, 5, 4, 3)
            setItemClickListener(object : ShareItemClickListener {
                override fun onItemClick(tag: Int) {
                    // Only tag 1, the chat picker, can run without game data. The other tags read
                    // mSimpleGameBean and are ignored until the detail request has succeeded.
                    if (tag != 1 && !::mSimpleGameBean.isInitialized) return
                    when (tag) {
                        1 -> {
                            ChatShareUtils.startSelect(this@GameDetailActivity)
                        }
                        2 -> {
                            // 跳转进发帖界面, 分享到帖子
                            WriteSubjectActivity.launchWithGame(this@GameDetailActivity, if (partId.isNullOrEmpty()) {
                                "GAME"
                            } else {
                                "GAME_PART"
                            }, mSimpleGameBean, 66)
                        }
                        // The tags map to share types this way: tag 4 gives 2, tag 3 gives 0, and
                        // tag 5 gives 1.
                        4 -> {
                            shareToQQ(2)
                        }
                        3 -> {
                            shareToQQ(0)
                        }
                        5 -> {
                            shareToQQ(1)
                        }

                    }
                }

            })
        }.showAtBottom(mRightButton)
    }

    private fun shareToQQ(share_type: Int) {
        val shareHelper = ShareHelper.newBuilder(this)
        // A part is named after its game, so with name "A" and partName "S1" the title becomes
        // "A-S1"; with no partName it is just "A".
        shareHelper.setTitle(if (mSimpleGameBean.partName == null) mSimpleGameBean.name else "${mSimpleGameBean.name}-${mSimpleGameBean.partName}")
        shareHelper.setDescription(mSimpleGameBean.introduct)
        shareHelper.setTargetUrl(h5Url + getShareUrlParams())
        shareHelper.setImagePath(mSimpleGameBean.imgUrl)
        shareHelper.setListener(object : IUiListener {
            override fun onCancel() {
                this@GameDetailActivity.showToast("分享取消")
            }

            override fun onComplete(o: Any) {
                this@GameDetailActivity.showToast("分享成功")
            }


            override fun onError(uiError: UiError) {
                this@GameDetailActivity.showToast("分享错误")
                Logger.d("share error($uiError)")
            }

        })
        shareHelper.share(share_type)
    }

    /**
     * 游戏详情界面分享到游戏群消息后
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A chat pick whose result comes back before the detail data has loaded is dropped instead
        // of being sent without data.
        if (!::mSimpleGameBean.isInitialized) return
        if (partId.isNullOrEmpty()) {
            // Game mode sends a game card; the player count is the onlineNumber string followed by
            // a fixed suffix.
            ChatShareUtils.shareGameCard(this, requestCode, resultCode, data, GameMessage(mSimpleGameBean.gameId, mSimpleGameBean.name,"${mSimpleGameBean.onlineNumber}人在玩", mSimpleGameBean.imgUrl, "游戏推荐",""))
        } else {
            // Part mode sends a part card, which adds the part id, name and version and puts the
            // part name on a second line under the player count.
            ChatShareUtils.shareGamePart(this, requestCode, resultCode, data, GamePartMessage(mSimpleGameBean.gameId, mSimpleGameBean.partId, mSimpleGameBean.partName, mSimpleGameBean.partVersion, mSimpleGameBean.name,
            "${mSimpleGameBean.onlineNumber}人在玩 \n${mSimpleGameBean.partName}", mSimpleGameBean.imgUrl, "区服推荐", ""))
        }
    }

    private fun initDate() {
        val gameDetailApi: HttpRequest
        if (partId.isNullOrEmpty()) {
            // The two modes use different endpoints and parameter names; game mode sends "id",
            // while part mode sends "gameId" and "partId".
            gameDetailApi = HttpRequest(GameApiEndpoint.GAME_DETAIL, true, 3)
            gameDetailApi.setType(GameDetail::class.java)
            gameDetailApi.addParam("id", gameId)
            gameDetailApi.addParam("type", "android")
        } else {
            gameDetailApi = HttpRequest(GameApiEndpoint.GAME_PART_DETAIL, true, 3)
            gameDetailApi.setType(GameDetailPart::class.java)
            gameDetailApi.addParam("gameId", gameId)
            gameDetailApi.addParam("partId", partId)
        }
        val sdkDownApi = HttpRequest(GameApiEndpoint.GAME_DOWN, true, 3)
        sdkDownApi.setType(GameDetailSdk::class.java)
        sdkDownApi.addParam("gameId", gameId)
        sdkDownApi.addParam("fangzhouStffId", getAppSignature())
        sdkDownApi.addParam("type", "android")
        // Both requests are sent together; each response reaches onSuccess on its own and is told
        // apart there by endpoint.
        mHttpHelper.executeRequests(listOf<BaseRequest>(gameDetailApi, sdkDownApi))
    }

    override fun onSuccess(request: BaseRequest, data: Any?) {
        // Each branch first checks the data type, so a null or wrongly typed payload is skipped
        // without any change.
        when (request.endpoint) {
            GameApiEndpoint.GAME_DETAIL -> {
                if (data !is GameDetail) return
                // Game mode takes the id from the activity's own gameId, while part mode below
                // takes it from the response.
                val id = gameId
                val icon = data.icon
                val name = data.game_name
                val tags = data.tag.map { it.name }
                val onlineNumber = data.turnout.toString()
                val introduct = data.introduct
                mSimpleGameBean = SimpleGameBean(id, icon, name, tags, onlineNumber, introduct)
                Logger.d("GAME_DETAIL=$mSimpleGameBean")
            }
            GameApiEndpoint.GAME_PART_DETAIL -> {
                if (data !is GameDetailPart) return
                val id = data.game.id.toString()
                val icon = data.game.icon
                val name = data.game.name
                val tags = data.game.tag.map { it.name }
                val onlineNumber = data.game.turnout.toString()
                val introduct = data.game.introduct
                // This local partId hides the class property inside this branch and holds the part
                // id returned by the server.
                val partId = data.part.id.toString()
                val partName = data.part.name
                val partVersion = data.part.open_time
                val partDetail = data.part.category
                mSimpleGameBean = SimpleGameBean(id, icon, name, tags, onlineNumber, introduct, partId, partName, partVersion, partDetail)
                Logger.d("GAME_PART_DETAIL=$mSimpleGameBean")
            }
            GameApiEndpoint.GAME_DOWN -> {
                if (data !is GameDetailSdk) return
                // The download button appears only after this response arrives; an empty url shows
                // a toast instead of opening a link.
                findViewById<GameBottomLayout>(ViewIds.bottom_layout).showDownloadButton {
                    if (data.url.isEmpty()) {
                        toast("该游戏暂时无法下载")
                    } else {
                        findViewById<GameBottomLayout>(ViewIds.bottom_layout).openUrl(data.url)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including returns from activities started here.
        findViewById<GameBottomLayout>(ViewIds.bottom_layout).clearAwaitingPhotos()

    }

}
