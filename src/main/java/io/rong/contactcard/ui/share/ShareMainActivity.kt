/*
 * Shows the user's recent private and group conversations, lets them pick one, and returns the
 * choice to the caller as an activity result. initView builds the adapter and list, then initDate
 * fills it from RongIMClient's conversation list. Each row's group-or-private flag is kept in a
 * separate list that lines up with the adapter data by index. Two buttons open friend and group
 * pickers through ChatShareUtils, and onActivityResult passes their selection on through the same
 * returnShareInfo exit.
 */
package io.rong.contactcard.ui.share

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.android.library.View.RecyclerView.BaseAdapter
import com.android.library.View.RecyclerView.DividerItemDecoration
import com.android.library.View.RecyclerView.ListController
import com.android.library.util.DensityUtils
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import io.rong.contactcard.ChatShareUtils
import io.rong.contactcard.R
import io.rong.imkit.RongContext
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import kotlinx.android.synthetic.main.activity_share_main.*

class ShareMainActivity : BaseCommonActivity() {

    private lateinit var mListController: ListController<UserInfo, BaseAdapter<UserInfo>>

    // One flag per row of historyList, added in the same step as the row, so index i is true
    // exactly when row i is a group.
    private val isPosGroupList = ArrayList<Boolean>()

    private lateinit var mAdapter: BaseAdapter<UserInfo>

    override fun getLayoutResID(): Int = R.layout.activity_share_main

    override fun initView() {
        setTitle("选择一个聊天")

        mAdapter = createAdapter()

        val divider = DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_horizontal_line))
        divider.setDividerHeight(DensityUtils.dp2px(this, 10))
        rv_history.addItemDecoration(divider)

        mListController = ListController(rv_history, mAdapter, null)
        mAdapter.setEmptyView(getString(R.string.empty_content), R.drawable.empty_content_icon, rv_history.recyclerView)

        // The position indexes both the adapter data and isPosGroupList, which only stay in step
        // because initDate appends to both together.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            returnShareInfo(mAdapter.data[position].userId,mAdapter.data[position].name,isPosGroupList[position])
        }

        initDate()
    }

    private fun createAdapter(): BaseAdapter<UserInfo> =
            object : BaseAdapter<UserInfo>(R.layout.item_share) {
                override fun onBindViewHolder(helper: BaseViewHolder, info: UserInfo?) {
                    // A null item binds nothing, so the row keeps whatever its view already
                    // showed.
                    info?.run {
                        helper.setText(R.id.rc_user_name, name ?: "")
                        setImageByUri(helper, R.id.rc_user_portrait, portraitUri)

                    }
                }
            }


    private fun initDate() {
        select_friend.setOnClickListener {
            ChatShareUtils.startSelectFriends(this)
        }

        select_group.setOnClickListener {
            ChatShareUtils.startSelectGroups(this)
        }

        val historyList = ArrayList<UserInfo>()

        // If the request fails, onError does nothing and the list stays as the empty list set
        // below.
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onError(errorCode: RongIMClient.ErrorCode) {}

            override fun onSuccess(list: List<Conversation>?) {
                if (list == null) {
                    return
                }
                for (c in list) {
                    val targetId = c.targetId
                    //单聊类型 取出好友的userInfo
                    when (c.conversationType) {
                        Conversation.ConversationType.PRIVATE -> {
                            // Private conversations whose target id starts with "K_" are left out,
                            // and so is their flag, which keeps the two lists aligned.
                            if (targetId.startsWith("K_")) {
                                continue
                            }
                            // A user not cached yet shows under its id rather than as an empty row.
                            val userInfo = RongContext.getInstance().getUserInfoFromCache(targetId)
                            historyList.add(userInfo ?: UserInfo(targetId, targetId, null))
                            isPosGroupList.add(false)
                        }
                        Conversation.ConversationType.GROUP -> {
                            val groupInfo = RongContext.getInstance().getGroupInfoFromCache(targetId)
                            // A group is wrapped in a UserInfo so one adapter type can show both
                            // kinds. Its name falls back to the target id when the group is not in
                            // the cache.
                            historyList.add(UserInfo(c.targetId, groupInfo?.name ?: targetId, groupInfo?.portraitUri))
                            isPosGroupList.add(true)
                        }
                        else -> {
                            // Conversation types other than private and group get neither a row
                            // nor a flag.
                            continue
                        }
                    }
                }
                mListController.setData(historyList, null)
            }
        })
        // Hands the controller the same historyList object that the callback fills. The callback
        // then sets it again once the rows are added.
        mListController.setData(historyList, null)
    }


    private fun returnShareInfo(id:String,name:String,isGroup:Boolean) {
        val intent = Intent()
        intent.putExtra("selectId", id)
        intent.putExtra("selectName", name)
        // The type is sent as the Conversation.ConversationType enum, not as a boolean. Callers
        // read it back as a serializable extra.
        intent.putExtra("conversationType", if (isGroup) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 56 and data is passed on. A cancelled pick leaves
        // this screen open.
        if(requestCode == 56 && resultCode == Activity.RESULT_OK  && data != null){
            val selectId = data.getStringExtra("selectId")
            val selectName = data.getStringExtra("selectName")
            // Reads the "isGroup" boolean that ShareToGroupActivity puts into its result, and
            // converts it here into the conversationType extra.
            val isGroup = data.getBooleanExtra("isGroup",false)
            returnShareInfo(selectId,selectName,isGroup)
        }

    }
}
