/*
 * Shows the replies to one comment and lets the user post a new reply. The comment id and common
 * object id come from intent extras, set by start(), and are used to build the
 * CommentDetailListFragment and the reply request. Tapping the bottom bar opens a
 * CommentPopupWindow, and its send callback posts the content to COMMENT_REPLY_CREATE through
 * mHttpHelper. Any successful request reported to onSuccess refreshes the fragment. At creation,
 * InteractionPresenter queries the allowed reply length, and the result updates replyCount and any
 * open popup. Pressing the picture button sets pickingPicture, so the next non-empty photo-list
 * event is taken for the popup and not passed on.
 */
package com.misavan.android.lib.weibo.ui.dynamic.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.library.net.http.HttpRequest
import com.android.library.net.callback.BaseRequest
import com.galvirex.imagegallery.library.entity.Photo
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionPresenter
import com.misavan.android.lib.commonbusiness.utils.social.bean.CommentCreateBeforeBean
import com.misavan.android.lib.commonbusiness.weibo.ui.CommentPopupWindow
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import com.misavan.android.lib.weibo.R
import app.subject.query.SubjectApi
import com.misavan.android.lib.weibo.bean.TransmitSubjectBean
import java.text.MessageFormat
import kotlinx.android.synthetic.main.activity_comment_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CommentDetailActivity : BaseCommonActivity() {

    companion object CommentDetailLauncher{
        private val commonObjectIdKey = "commonObjectId"
        private val commentIdKey = "commentId"
        private val transmitBeanKey ="TransmitBean"
        public fun getCommonObjectIdKey(): String = commonObjectIdKey
        public fun getCommentIdKey(): String = commentIdKey
        public fun getTransmitBeanKey(): String = transmitBeanKey

        /**
         * Stores the three extras under the keys that initView and submitReply read back.
         */
        fun start(activity: Activity,commentId:String,commonObjectId:String,transmitSubjectBean: TransmitSubjectBean){
            activity.startActivity(Intent(activity, CommentDetailActivity::class.java)
                    .putExtra(getCommentIdKey(), commentId)
                    .putExtra(getCommonObjectIdKey(),commonObjectId)
                    .putExtra(getTransmitBeanKey(), transmitSubjectBean))
        }

    }

    private lateinit var  commentDetailFragment:CommentDetailListFragment
    private var pickingPicture = false
    private var commentInputPopup: CommentPopupWindow? = null
    /**
     * Serves as the popup's max reply length, defaulting to 100 until the presenter reports
     * commentReplyContentLength.
     */
    var replyCount = 100L

    fun updateReplyTitle(replyTitleNum: Long) {
        // For example, 5 produces the title "5条回复".
        setTitle(MessageFormat.format("{0}条回复", replyTitleNum))
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_comment_detail
    }

    override fun initView() {
        setTitle("评论详情")
        val transmitSubjectBean = intent.getParcelableExtra<TransmitSubjectBean>(getTransmitBeanKey())

        commentDetailFragment = CommentDetailListFragment.CommentDetailListFragmentFactory.create(intent.getStringExtra(getCommentIdKey()),intent.getStringExtra(getCommonObjectIdKey()))
        supportFragmentManager.beginTransaction().add(R.id.rc_fragment,commentDetailFragment).commit()
        // 使用底部评论输入框
        rl_comment_detail_bottom.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                showCommentInputPopup(null, null)
            }
        })
    }

    fun showCommentInputPopup(hint: String?, parentReplyId: String?) {
        // Each call builds a new popup and replaces the field, so submitReply always reads the
        // most recently opened popup's content.
        commentInputPopup = CommentPopupWindow(this@CommentDetailActivity, object : CommentPopupWindow.SendListener {
            override fun onSend(view: View, content: String?) {
                // 点击图片按钮时标记正在选择图片，否则提交回复
                if (R.id.iv_pop_comment_pic == view.id) {
                    // The picture button only marks that a photo pick is in progress and sends
                    // nothing; onEvent later consumes the flag.
                    pickingPicture = true
                    return
                }

                submitReply(parentReplyId)
            }

        })
        commentInputPopup?.run {
            // 默认使用评论字数
            this.setMaxLength(if (replyCount > 0) replyCount.toInt() else 100)
            this.hideTransmit()
            this.showWithHint(rl_comment_detail_bottom, hint)
        }


    }


    private fun submitReply(parentReplyId: String?) {
        val content = commentInputPopup?.commentContent
        val rq = HttpRequest(SubjectApi.COMMENT_REPLY_CREATE, true)
        // The bottom bar passes null here, so the reply carries no parentReplyId and targets the
        // comment itself.
        if (parentReplyId != null) {
            rq.addField("parentReplyId", parentReplyId)
        }
        rq.addField("commentId", intent.getStringExtra(getCommentIdKey()))
        rq.addField("content", content)
        mHttpHelper.execute(rq)

    }

    /**
     * This is built lazily, on its first use in onCreate, and released in onDestroy.
     */
    private val socialUtils: InteractionPresenter by lazy {
        InteractionPresenter(this, object : InteractionListenerAdapter() {
            override fun onCommentCreateBeforeQueried(bean: CommentCreateBeforeBean, success: Boolean) {
                super.onCommentCreateBeforeQueried(bean, success)
                // On failure, replyCount keeps its previous value and the popup limit is left
                // unchanged.
                if (success) {
                    // This also updates the limit for popups opened later, because
                    // showCommentInputPopup reads replyCount.
                    replyCount = bean.commentReplyContentLength
                    commentInputPopup?.setMaxLength(replyCount.toInt())
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        socialUtils.queryCommentCreateBefore(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        socialUtils.release()
    }

    override fun onSuccess(request: BaseRequest, result: Any?) {
        super.onSuccess(request, result)
        // This handler refreshes the list without checking which request succeeded.
        commentDetailFragment.onRefresh(true)
    }

    // 使用选择图片
    @Subscribe(priority = 100)
    fun onEvent(photos: List<Photo>) {
        // An empty list is ignored and leaves pickingPicture set.
        if (photos.isEmpty()) {
            return
        }
        if (pickingPicture) {
            pickingPicture = false
            // Cancelling delivery stops lower-priority subscribers from also receiving this photo
            // list. Priority 100 lets this handler run before them.
            EventBus.getDefault().cancelEventDelivery(photos)
            commentInputPopup?.setPhotos(photos)
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen clears the flag, so a photo event that comes after it is not
        // attached to the popup.
        pickingPicture = false
    }
}
