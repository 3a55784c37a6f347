/*
 * Provides a bottom action bar for a game page. It inflates its layout and registers with EventBus
 * when built, and shows the download, group, collect and comment controls only when the matching
 * show method is called. Collect and comment clicks pass a login check and then go to a lazily
 * built interaction presenter. The presenter's callbacks update the collected flag, the collect
 * button and any registered success listeners. Photos picked for a comment arrive as an EventBus
 * event and reach the popup only while it is waiting for them. Detaching from the window releases
 * the presenter and unregisters from EventBus.
 */
package com.misavan.android.lib.game.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import core.ui.app.base.R
import app.ui.util.EmptyResult
import app.ui.util.ValueResult
import app.ui.util.showToast

import com.android.library.View.Activity.BaseActivity
import com.android.library.View.IBaseView
import com.android.library.net.http.HttpCallback
import com.android.library.net.http.HttpRequest
import com.android.library.toast.ToastUtils
import com.android.library.tools.http.WrapperHttpHelper
import com.android.library.net.callback.BaseRequest
import com.galvirex.imagegallery.library.entity.Photo
import com.misavan.android.lib.commonbusiness.endpoint.ConsultApi
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter as SocialUtils
import com.misavan.android.lib.commonbusiness.utils.social.bean.CommentCreateBeforeBean
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt.checkLogin
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt.getUserId
import com.misavan.android.lib.commonbusiness.weibo.bean.CollectBean
import com.misavan.android.lib.commonbusiness.weibo.ui.CommentPopupWindow

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class GameBottomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set only by showCommentButton, and read in onSend. That path is reachable only through the
     * click listener the same method installs, so the value is assigned before it is read.
     */
    private lateinit var gameId: String
    /**
     * Mirrors the server's collect state for this game. It picks cancelCollect or createCollect on
     * click, and picks the icon and label in refreshCollectButton.
     */
    private var collected = false
    // True while the comment popup waits for photos picked by the user
    private var awaitingPhotos = false
    /**
     * When true, onEvent still consumes and cancels an awaited photo list but does not pass it to
     * the popup.
     */
    private var suppressEvents = false
    private var commentPopup: CommentPopupWindow? = null
    /**
     * Maximum comment length given to the popup. It stays at 100 until the pre-comment query
     * succeeds.
     */
    private var commentLength = 100L

    /**
     * Lazy, so the helper is built on the first send, after commentCallback has been initialised.
     */
    private val mHttpHelper by lazy { WrapperHttpHelper(commentCallback) }

    /**
     * Built on first use and casts the context to BaseActivity, so the hosting activity must be
     * one.
     */
    private val mSocialUtils by lazy {
        SocialUtils(context as BaseActivity, object : InteractionListenerAdapter() {
            override fun onCommentCreated(success: Boolean) {
                // Results are dropped when the host cannot show toasts, and the comment success
                // listener is then not called either.
                if (context !is IBaseView) {
                    return
                }
                val baseView = context as IBaseView
                // With no popup open there is no toast and no listener call, because the toast
                // text depends on the popup's transmit checkbox.
                commentPopup?.let { popup ->
                    if (success) {
                        baseView.showToast(if (popup.isTransmitChecked) "操作成功" else "评论成功")
                        commentSuccessListener?.onCommentSuccess()
                    } else {
                        baseView.showToast(if (popup.isTransmitChecked) "转发失败，请重试" else "评论失败，请稍后再试")
                    }
                }
            }

            // Only a successful result changes state; a failure leaves the flag and button as they
            // were.
            override fun onCollectCreated(success: Boolean) {
                if (success) {
                    collected = true
                    refreshCollectButton()
                    context.showToast("收藏成功")
                    collectSuccessListener?.onCollectSuccess()
                }
            }

            override fun onCollectCanceled(success: Boolean) {
                super.onCollectCanceled(success)
                if (success) {
                    collected = false
                    refreshCollectButton()
                    context.showToast("取消收藏成功")
                    collectSuccessListener?.onCancelSuccess()
                }
            }

            override fun onCommentCreateBeforeQueried(bean: CommentCreateBeforeBean, success: Boolean) {
                super.onCommentCreateBeforeQueried(bean, success)
                if (success) {
                    // For example, if the query returns 200, an open popup is raised to 200 now,
                    // and later popups get 200 through initCommentPopup.
                    commentLength = bean.commentContentLength
                    commentPopup?.setMaxLength(commentLength.toInt())
                }
            }
        })
    }

    /**
     * Puts the drawable in the top slot of the text view and swaps the label, both chosen from the
     * current collected flag.
     */
    private fun refreshCollectButton() {
        val tvCollect = findViewById<TextView>(R.id.tv_bottom_layout_collect)
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(context, if (collected) R.drawable.ic_collection_select_big else R.drawable.ic_game_collection),
            null,
            null
        )
        tvCollect.text = if (collected) "已收藏" else "收藏"
    }

    private val commentCallback = object : HttpCallback<Any> {
        override fun onStartRequest() {

        }

        override fun onSuccess(request: BaseRequest, result: Any) {
            // Handles only the collect-status endpoint with a CollectBean result; any other
            // success is ignored.
            if (request.endpoint == ConsultApi.CONSULT_USER_COLLECT && result is CollectBean) {
                collected = result.isCollect
                refreshCollectButton()
            }
        }

        // Hands every failure body to the host activity, which must be a BaseActivity for this
        // cast to succeed.
        override fun onFailed(request: BaseRequest, jsonObject: JSONObject, codeSuccess: Boolean) {
            (context as BaseActivity).operateErrorResponseMessage(jsonObject)
        }

        override fun onFinishRequest(success: Boolean) {

        }
    }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_game_bottom, this)
        // Registered at construction and unregistered in onDetachedFromWindow; onEvent is the
        // subscriber method this registration needs.
        EventBus.getDefault().register(this)
    }

    fun showDownloadButton(downListener: () -> Unit) {
        findViewById<Button>(R.id.btn_bottom_layout_dowanload).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_bottom_layout_dowanload).setOnClickListener { downListener() }
    }

    /**
     * The VIEW intent is resolved first, so a URL no installed app can open shows a toast instead
     * of starting an activity that does not exist.
     */
    fun openUrl(url: String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            ToastUtils.showToast(context, "链接错误或无浏览器")
        }
    }

    fun showGroupButton(groupListener: () -> Unit) {
        findViewById<RelativeLayout>(R.id.rl_bottom_layout_group).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_bottom_layout_group).setOnClickListener { groupListener() }
    }

    /**
     * The click handler uses the gameId parameter, not the field, so collecting works even if
     * showCommentButton is never called.
     */
    fun showCollectButton(gameId: String) {
        findViewById<RelativeLayout>(R.id.rl_bottom_layout_collect).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_bottom_layout_collect).setOnClickListener {
            if (checkLogin()) {
                if (collected) {
                    mSocialUtils.cancelCollect(gameId, "GAME")
                } else {
                    mSocialUtils.createCollect(gameId, "GAME")
                }
                ValueResult(Unit)
            } else {
                EmptyResult
            }
        }

        // Fetches the current collect state at once, so the button matches the server before any
        // click.
        requestCollectStatus(gameId)
    }

    fun showCommentButton(gameId: String) {
        findViewById<RelativeLayout>(R.id.rl_bottom_layout_comment).visibility = View.VISIBLE
        this.gameId = gameId
        findViewById<TextView>(R.id.tv_bottom_layout_comment).setOnClickListener {
            if (checkLogin()) {
                initCommentPopup()
                ValueResult(Unit)
            } else {
                EmptyResult
            }
        }

        // Asks for the server's comment length limit in advance; a successful reply updates
        // commentLength through the presenter callback.
        mSocialUtils.queryCommentCreateBefore(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mSocialUtils.release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each click builds a new popup and replaces the stored reference, so callbacks and photo
     * events reach only the latest one.
     */
    private fun initCommentPopup() {
        commentPopup = CommentPopupWindow(context as Activity, object : CommentPopupWindow.SendListener {
            override fun onSend(self: View, content: String) {
                // A tap on the picture icon sends nothing and only marks the popup as waiting; the
                // photos arrive later through onEvent.
                if (R.id.iv_pop_comment_pic == self.id) {
                    awaitingPhotos = true
                    return
                }
                commentPopup?.let {
                    mSocialUtils.createComment(gameId, "GAME", content, it.isTransmitChecked, content)
                }

            }
        })
        // A stored limit of zero or below falls back to 100; for example, 0 gives 100 and 150
        // gives 150.
        commentPopup?.setMaxLength(if (commentLength <= 0) 100 else commentLength.toInt())
        commentPopup?.show(this)
    }

    /**
     * Lets the host stop a later photo event from being routed to the popup.
     */
    fun clearAwaitingPhotos() {
        awaitingPhotos = false
    }

    // Hands picked photos to the comment popup when it asked for them
    @Subscribe(priority = 99)
    fun onEvent(list: List<Photo>) {
        // Empty lists are left alone and still delivered to other subscribers.
        if (list.isEmpty()) {
            return
        }
        if (awaitingPhotos) {
            awaitingPhotos = false
            // Delivery stops here so lower-priority subscribers do not also receive this list.
            EventBus.getDefault().cancelEventDelivery(list)
            // This check comes after the cancel, so a suppressed list is still withheld from
            // lower-priority subscribers.
            if (suppressEvents) {
                return
            }
            commentPopup?.setPhotos(list)
        }
    }

    /**
     * Called from the presenter callbacks only after a successful collect, cancel or comment.
     */
    var collectSuccessListener: CollectSuccessListener? = null
    var commentSuccessListener: CommentSuccessListener? = null

    private fun requestCollectStatus(gameId: String) {
        // Without a user id no request is sent and collected stays false.
        if ("" == getUserId()) {
            return
        }
        val request = HttpRequest(ConsultApi.CONSULT_USER_COLLECT, true)
        request.setType(CollectBean::class.java)
        request.addField("objectId", gameId)
        request.addField("objectType", "GAME")
        mHttpHelper.send(request)
    }

    /**
     * Lets the host react after a collect succeeds and after a cancel succeeds.
     */
    interface CollectSuccessListener {
        fun onCollectSuccess()
        fun onCancelSuccess()
    }

    /**
     * Lets the host react after a comment is created; this is called only when the host can show
     * toasts.
     */
    interface CommentSuccessListener {
        fun onCommentSuccess()
    }
}
