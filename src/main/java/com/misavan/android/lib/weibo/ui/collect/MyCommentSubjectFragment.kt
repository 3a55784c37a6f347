/*
 * Shows a paged list of the user's comments on subjects, each row with a card for the commented
 * topic. onRefresh requests the current page. onSuccess casts the reply, calls operateData, then
 * passes the comment list and paginator to setData; on an error setData gets nulls. convert binds
 * each row. initData wires the taps: the action icon opens a more-dialog that can remove the row,
 * the user block opens a chat, and a row tap opens the subject detail or shows a toast if the
 * subject id is empty.
 */
package com.misavan.android.lib.weibo.ui.collect

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.android.library.View.RecyclerView.DividerItemDecoration
import com.android.library.ui.fragment.BaseListFragment
import com.android.library.net.http.HttpRequest
import com.android.library.tools.http.WrapperHttpHelper
import com.android.library.net.callback.BaseRequest
import com.android.library.util.DensityUtils
import com.galvirex.imagegallery.library.fullscreen.FullScreenImageGalleryActivity
import com.misavan.android.lib.commonbusiness.social.ChatNavigator
import com.misavan.android.lib.commonbusiness.social.interaction.InteractionListenerAdapter
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt.getUserId
import com.misavan.android.lib.weibo.R
import com.misavan.android.lib.weibo.bean.comment.MyCommentListBean
import com.misavan.android.lib.weibo.bean.comment.TopicCommentSimpleBean
import com.misavan.android.lib.weibo.ui.dynamic.DynamicDetailActivity
import com.misavan.android.lib.weibo.view.CommentMoreDialog
import app.subject.query.SubjectApi
import app.ui.richtext.OnPicClickListener
import app.ui.richtext.RichTextHelper
import app.ui.util.loadAvatar
import app.ui.util.loadImage
import app.ui.util.showToast
import org.json.JSONObject

class MyCommentSubjectFragment : BaseListFragment<TopicCommentSimpleBean>() {

    override fun getItemLayoutId(): Int {
        return R.layout.item_subject_comment_layout
    }

    /**
     * isSelf tells the dialog whether the current user wrote the comment. The position is taken
     * when the dialog opens. It is used both to anchor the dialog at that row's action icon and to
     * remove that same row if deletion is reported.
     */
    private fun showDeleteDialog(commentId: String, isSelf: Boolean, position: Int) {
        val dialog = CommentMoreDialog.newInstance(commentId, "", isSelf)
        dialog.setListener(object : InteractionListenerAdapter() {
            override fun onCommentDeleted(deleted: Boolean) {
                // drop the deleted comment from the list
                if (deleted) {
                    // The entry is removed from dataList first, then only that row is notified
                    // instead of refreshing the whole list.
                    dataList.removeAt(position)
                    mAdapter.notifyItemRemoved(position)
                }
            }
        })
        dialog.showAt(mAdapter.getViewByPosition(position, R.id.user_action_iv), fragmentManager)
    }

    override fun convert(helper: BaseViewHolder, item: TopicCommentSimpleBean) {
        loadAvatar(helper, R.id.user_portrait_iv, item.getCommonObjectLogoUrl())
        helper.setText(R.id.user_name_tv, item.getCommonObjectName())
        helper.setText(R.id.user_time_tv, item.getGmtCreate())
        helper.setText(R.id.item_summary_tv, RichTextHelper.toEmojiText(helper.getView<TextView>(R.id.item_summary_tv), item.getContent()))
        helper.addOnClickListener(R.id.user_action_iv)
        helper.addOnClickListener(R.id.user_layout)
        // The follow label is hidden on every row in this list.
        helper.setGone(R.id.attention_tv, false)
        // When a topic exists, isDeleted picks either the card or the deleted placeholder. A
        // deleted topic ends binding here, so the card's image and texts are not rebound.
        if (item.getTopicSimple() != null) {
            val topicSimple = item.getTopicSimple()
            helper.setGone(R.id.transCard_container_layout, !topicSimple.getTopicObject().isDeleted())
            helper.setGone(R.id.transCard_delete_layout, topicSimple.getTopicObject().isDeleted())
            if (topicSimple.getTopicObject().isDeleted())
                return
            var url = ""
            // Any failure in reaching the first small image, such as null properties or an empty
            // list, falls back to an empty URL. That empty URL goes to loadImage with the
            // placeholder drawable.
            try {
                url = topicSimple.getTopicObject().getProperties().getSmallImageList().get(0).url
            } catch (e: Exception) {
                url = ""
            }

            // Articles show their title as the content line with the article placeholder. Every
            // other object type shows its summary as clickable rich text with the sub-object
            // placeholder.
            val isArticle = topicSimple.getTopicObject().getObjectType() == "PERSONAL_ARTICLE"
            if (isArticle) {
                loadImage(helper, R.id.transform_iv, url, R.drawable.empty_article)
                helper.setText(R.id.transform_title, String.format("@%s", topicSimple.getTopicObject()?.getCommonObjectName()))
                helper.setText(R.id.transform_content, topicSimple.getTopicObject().getTitle() ?: "")
            } else {
                loadImage(helper, R.id.transform_iv, url, R.drawable.empty_sub_object)
                helper.setText(R.id.transform_title, String.format("@%s", topicSimple.getTopicObject()?.getCommonObjectName()))
                val summaryTv = helper.getView<TextView>(R.id.transform_content)
                // With a null summary, transform_content is not set on this bind.
                topicSimple?.getTopicObject()?.getSummary()?.let {
                    summaryTv.text = RichTextHelper.toClickableText(summaryTv, it, object : OnPicClickListener {
                        override fun onPicClick(v: View, url: String) {
                            // A tapped picture opens the full-screen gallery with only that one
                            // URL, starting at index 0.
                            FullScreenImageGalleryActivity.a(summaryTv.context, arrayListOf(url), 0)
                        }
                    })
                }
            }
        } else {
            // With no topic at all, the row looks the same as a deleted topic: card hidden,
            // placeholder shown.
            helper.setGone(R.id.transCard_container_layout, false)
            helper.setGone(R.id.transCard_delete_layout, true)
        }
    }

    override fun initData() {
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (view?.id == R.id.user_action_iv) {
                    (this@MyCommentSubjectFragment.mAdapter.getItem(position) as TopicCommentSimpleBean?)?.let {
                        // isSelf is true only when the logged-in user id equals the comment's
                        // commonObjectId.
                        showDeleteDialog(it.id, getUserId() == it.commonObjectId, position)
                    }
                } else if (view?.id == R.id.user_layout) {
                    (this@MyCommentSubjectFragment.mAdapter.getItem(position) as TopicCommentSimpleBean?)?.let {
                        // Opens a chat with the comment's commonObjectId, of type "USER".
                        ChatNavigator.routeToChatPage(context, it.commonObjectId, "USER")
                    }
                }
            }
        })
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Each step is a safe call, so a missing topic or topic object gives a null
                // subjectId. TextUtils.isEmpty treats null the same as "".
                val subjectId = (this@MyCommentSubjectFragment.mAdapter.getItem(position) as TopicCommentSimpleBean?)?.topicSimple?.topicObject?.subjectId
                if (TextUtils.isEmpty(subjectId)) {
                    showToast(this@MyCommentSubjectFragment, R.string.sorry_subject_source_deleted)
                    return
                }
                // The non-null chain is reached only after subjectId was found non-empty above.
                DynamicDetailActivity.launch(mActivity, (this@MyCommentSubjectFragment.mAdapter.getItem(position) as TopicCommentSimpleBean).topicSimple.topicObject.subjectId)
            }
        })

        // Sets the text and icon to show when the list has no items.
        setEmptyView(getString(R.string.empty_content), R.drawable.empty_content_icon)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Rows are separated by a horizontal-line drawable that is 10 dp tall after
        // DensityUtils.dp2px.
        return DividerItemDecoration(ContextCompat.getDrawable(mActivity, R.drawable.divider_horizontal_line)).apply {
            setDividerHeight(DensityUtils.dp2px(mActivity, 10))
        }
    }

    override fun onRefresh(refresh: Boolean) {
        // Only currentPage is sent. The refresh flag is not read here.
        mHttpHelper.send(HttpRequest(SubjectApi.MY_COMMENT_SUBJECT_QUERY, true).apply {
            // The type tells the helper which class to parse the reply into, which the cast in
            // onSuccess relies on.
            type = MyCommentListBean::class.java
            addParam("currentPage", currentPage)
        })
    }

    override fun onSuccess(request: BaseRequest, result: Any?) {
        super.onSuccess(request, result)
        (result as MyCommentListBean).apply {
            // operateData runs on the reply before its list and paginator are handed to setData.
            operateData()
            setData(commentSimpleList, paginator)
        }
    }

    override fun showErrorMsg(jsonObject: JSONObject?) {
        super.showErrorMsg(jsonObject)
        // After the base class shows the error, setData gets no list and no paginator.
        setData(null, null)
    }

    companion object {
        /**
         * Takes no arguments; the fragment needs no setup before it is shown.
         */
        fun newInstance(): MyCommentSubjectFragment {
            return MyCommentSubjectFragment()
        }
    }
}
