/*
 * Runs the settings screen of one group chat: it loads the group's info and member list over HTTP,
 * seeds the pin and mute switches from local chat state, and lets the group creator rename the
 * group or replace its logo. Requests go out through mHttpHelper, and their responses arrive in
 * onSuccess, which branches on the request endpoint to update fields and views. The fields group
 * and isAdmin stay unset until the info query answers. Until then, switch writes, history clearing
 * and admin-only actions do nothing. Member changes made in SelectFriendsActivity come back
 * through onActivityResult and patch the member list in place before the grid is rebuilt.
 */
package com.misavan.android.kkbuluo.chat.ui.discussion

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.lib_livedatabus.LiveDataBus
import com.android.library.bean.BaseResponse
import com.android.library.net.http.HttpRequest
import com.android.library.net.callback.BaseRequest
import com.android.library.dialog.DialogUtils
import com.android.library.tools.ImageLoader.base.ImageLoader
import com.misavan.android.kkbuluo.R
import com.misavan.android.kkbuluo.ViewIds
import com.misavan.android.kkbuluo.chat.ui.discussion.bean.GroupInfoBean
import com.misavan.android.kkbuluo.chat.ui.friend.SelectFriendsActivity
import com.misavan.android.kkbuluo.chat.ui.friend.bean.FriendUrlEnum
import com.misavan.android.kkbuluo.chat.ui.friend.bean.ImgUploadBean
import com.misavan.android.kkbuluo.chat.userinfo.UserInfoManager
import com.misavan.android.kkbuluo.qrcode.QRCodeActivity
import com.misavan.android.kkbuluo.widget.DemoGridView
import com.misavan.android.lib.commonbusiness.social.ChatNavigator
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt
import com.misavan.android.lib.commonbusiness.widget.simplegame.SimpleGameBean
import com.misavan.android.lib.commonbusiness.widget.simplegame.SimpleGameLayout
import app.ui.dialog.BottomPhotoDialog
import app.ui.dialog.InputDialogManager
import com.misavan.android.lib.kk_common_sdk.utils.photo.TakePhotoListener
import com.misavan.android.lib.kk_common_sdk.utils.photo.TakePhotoManager
import com.misavan.android.lib.kk_common_sdk.widget.LabelTextView
import com.misavan.android.lib.kk_common_sdk.widget.switchbutton.SwitchButton
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import com.misavan.android.lib.lib_mim_rong.rong.SealAppContext
import com.misavan.android.lib.lib_mim_rong.rong.db.DBManager
import com.misavan.android.lib.lib_mim_rong.rong.db.Friend
import com.misavan.android.lib.lib_mim_rong.rong.db.GroupMember
import com.misavan.android.lib.lib_mim_rong.rong.db.Groups
import com.misavan.android.lib.lib_mim_rong.rong.db.GroupsDao
import com.misavan.android.lib.lib_mim_rong.rong.model.SealSearchConversationResult
import com.misavan.android.lib.lib_mim_rong.ui.search.SealSearchChattingDetailActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jakewharton.rxbinding2.view.RxView
import app.chat.session.ChatSessionManager
import app.session.callback.ResultCallback
import app.session.info.SessionType
import app.ui.util.logDebug
import app.ui.util.setVisible
import app.ui.util.showToast
import io.reactivex.rxkotlin.subscribeBy
import io.rong.contactcard.ChatShareUtils
import io.rong.contactcard.config.GroupMemberBean
import io.rong.contactcard.config.GroupUrlEnum
import io.rong.imkit.RongIM
import io.rong.imkit.emoticon.AndroidEmoji
import io.rong.imkit.utilities.PromptPopupDialog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import kotlin.collections.ArrayList

/**
 * Registers itself as the listener for the two switches and for photo results, so those callbacks
 * land in this class.
 */
class GroupDetailActivity : BaseCommonActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener, TakePhotoListener {

    /**
     * Read from the "TargetId" extra on first use. Every request and IM call uses it; an empty or
     * absent value only skips the initial requestGroupInfo.
     */
    private val groupId by lazy { intent.getStringExtra("TargetId") }

    /**
     * Read only when chat-history search opens; the "conversationType" extra must hold a
     * Conversation.ConversationType or the cast fails at that point.
     */
    private val conversationType by lazy {
        intent.getSerializableExtra(
            "conversationType"
        ) as Conversation.ConversationType
    }

    /**
     * True only when the info response names the current user as creator; it gates the header tap,
     * renaming and the extra delete cell in the grid.
     */
    private var isAdmin: Boolean = false

    /**
     * Null until the member query answers; after that, onActivityResult edits it in place and
     * refreshMemberGrid displays it.
     */
    private var members: MutableList<GroupMember>? = null


    /**
     * Assigned only in the info-query branch of onSuccess, so null means group info has not
     * arrived yet.
     */
    private var group: Groups? = null
    private val rxPermissions by lazy { RxPermissions(this) }
    /**
     * Created on first use without locking; onActivityResult hands it every result whose request
     * code is not 66.
     */
    private val takePhotoManager by lazy(LazyThreadSafetyMode.NONE) { TakePhotoManager(this, this) }
    private val photoDialog by lazy { BottomPhotoDialog(mContext) }

    /**
     * Set once in initView; it decides only whether group info is requested on start.
     */
    private var hasGroupId = false
    private var groupName: String? = null
    private var searchResult: SealSearchConversationResult? = null
    /**
     * logoUrl holds the current logo URL passed to sharing and to the Rong group cache.
     */
    private var logoUrl = ""
    /**
     * Non-empty only between a successful temporary upload and the next successful modify, so the
     * uploaded file name is sent exactly once.
     */
    private var logoFileName = ""

    /**
     * 更新群信息
     */
    private fun updateGroupInfo() {
        // Always sends the current groupName, and adds logoFileName only while an uploaded logo is
        // waiting to be saved; the reply is handled by the GROUP_CHAT_BASE_MODIFY branch of
        // onSuccess.
        val request = HttpRequest(GroupUrlEnum.GROUP_CHAT_BASE_MODIFY, true)
        request.setType(BaseResponse::class.java)
        request.addField("groupId", groupId)
        if (logoFileName.isNotEmpty()) {
            request.addField("logoFileName", logoFileName)
        }
        request.addField("groupName", groupName)
        mHttpHelper.send(request)
    }

    override fun getLayoutResID(): Int = R.layout.activity_group_detail

    override fun initView() {
        hasGroupId = !groupId.isNullOrEmpty()

        if (hasGroupId) {
            requestGroupInfo()
        }
        // Seeds the pin switch from the local Rong conversation; on error or a null conversation
        // the switch keeps its layout default.
        val rongIM = RongIM.getInstance()
        rongIM?.getConversation(
            Conversation.ConversationType.GROUP,
            groupId,
            object : RongIMClient.ResultCallback<Conversation>() {
                override fun onError(e: RongIMClient.ErrorCode) {

                }

                override fun onSuccess(conversation: Conversation?) {
                    if (conversation == null) return
                    val sw: SwitchButton = findViewById(ViewIds.sw_group_top)
                    sw.isChecked = conversation.isTop
                }
            })


        // Seeds the mute switch from ChatSessionManager's stored notification setting for this
        // group.
        ChatSessionManager.getInstance().isNotificationDisabled(SessionType.Group, groupId, object : ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean) {
                val sw2: SwitchButton = findViewById(ViewIds.sw_group_notfaction)
                sw2.isChecked = result
            }

            override fun onError(code: Int, error: String) = Unit
        })

        // Paired with popActivity in both onBackPressed and onDestroy.
        SealAppContext.getInstance().pushActivity(this)

        // Listeners are attached while the seeding calls above may still be pending. Any change
        // reported before group info arrives is dropped by the group null check in
        // onCheckedChanged.
        val sw: SwitchButton = findViewById(ViewIds.sw_group_top)
        sw.setOnCheckedChangeListener(this)

        val sw2: SwitchButton = findViewById(ViewIds.sw_group_notfaction)
        sw2.setOnCheckedChangeListener(this)

        // The header opens the photo chooser only for the creator; for others the tap does
        // nothing.
        findViewById<ImageView>(ViewIds.group_header).setOnClickListener {
            if (isAdmin) {
                showPhotoDialog()
            }
        }

        findViewById<TextView>(ViewIds.group_quit).setOnClickListener {
            DialogUtils.showMessageDialog(
                this@GroupDetailActivity,
                View.OnClickListener {
                    // The quit request lists only the current user's id; its success is handled
                    // together with dismiss in onSuccess.
                    val httpRequest = HttpRequest(GroupUrlEnum.GROUP_USER_QUIT, true)
                    httpRequest.addField("groupId", groupId)
                    httpRequest.addField("userIdList", ViewUtilsKt.getUserId())
                    mHttpHelper.send(httpRequest)
                },
                getString(R.string.confirm_quit_group)
            )
        }

        findViewById<TextView>(ViewIds.group_dismiss).setOnClickListener {
            DialogUtils.showMessageDialog(
                this@GroupDetailActivity,
                View.OnClickListener {
                    val request = HttpRequest(GroupUrlEnum.GROUP_DISMISS, true)
                    request.addField("groupId", groupId)
                    mHttpHelper.send(request)
                },
                getString(R.string.confirm_dismiss_group)
            )
        }

        // Request code 66 makes onActivityResult run requestGroupInfo again, so an edited notice
        // is reloaded from the server.
        findViewById<ConstraintLayout>(ViewIds.cl_group_announcement).setOnClickListener {
            val intent = Intent(mContext, GroupNoticeActivity::class.java)
            intent.putExtra("conversationType", Conversation.ConversationType.GROUP.value)
            intent.putExtra("targetId", groupId)
            startActivityForResult(intent, 66)
        }

        findViewById<ConstraintLayout>(ViewIds.ll_group_name).setOnClickListener {
            if (isAdmin) {
                val dialogManager = InputDialogManager.getInstance()
                val name = getString(R.string.new_group_name)
                val title = getString(R.string.confirm)
                dialogManager.showInputDialog(
                    mContext,
                    name,
                    groupName,
                    title,
                    object : InputDialogManager.InputCallback {

                        override fun onInputConfirmed(editText: String) {
                            // An empty entry closes silently. Otherwise the length must be 2 to 10
                            // characters, for example "ab" passes and "a" is rejected. Emoji text
                            // must also be at least 4 characters long.
                            if (editText.isNullOrEmpty()) return
                            if (editText.length < 2 || editText.length > 10) {
                                showToast(this@GroupDetailActivity, "群名称应为 2-10 字")
                                return
                            }
                            if (AndroidEmoji.isEmoji(editText)) {
                                if (editText.length < 4) {
                                    showToast(this@GroupDetailActivity, "群名称表情过短")
                                    return
                                }
                            }

                            // groupName is set before the request so the modify branch of
                            // onSuccess can show and cache the new name.
                            groupName = editText
                            updateGroupInfo()
                        }
                    })
            }
        }

        findViewById<LabelTextView>(ViewIds.group_clean).setOnClickListener {
            PromptPopupDialog.newInstance(mContext, getString(R.string.clean_group_chat_history))
                .setLayoutRes(R.layout.rc_dialog_popup_prompt_warning)
                .setPromptButtonClickedListener(object : PromptPopupDialog.OnPromptButtonClickedListener {
                    override fun onPositiveButtonClicked() {
                        if (RongIM.getInstance() != null) {
                            // Clearing needs group info to have loaded; before that the confirm
                            // button does nothing.
                            if (group == null) {
                                return
                            }
                            RongIM.getInstance()
                                .clearMessages(
                                    Conversation.ConversationType.GROUP,
                                    groupId,
                                    object : RongIMClient.ResultCallback<Boolean>() {
                                        override fun onSuccess(aBoolean: Boolean?) {
                                            showToast(this@GroupDetailActivity, R.string.clear_success)
                                        }

                                        override fun onError(e: RongIMClient.ErrorCode) {
                                            showToast(this@GroupDetailActivity, R.string.clear_failure)
                                        }
                                    })
                            // Also removes server-side history up to the current time. The null
                            // callback means the outcome of this call is not reported.
                            RongIMClient.getInstance()
                                .cleanRemoteHistoryMessages(
                                    Conversation.ConversationType.GROUP,
                                    groupId,
                                    System.currentTimeMillis(),
                                    null
                                )
                        }
                    }
                })
                .show()
        }

        findViewById<ConstraintLayout>(ViewIds.group_member_size_item).setOnClickListener {
            startActivity(
                Intent(mContext, TotalGroupMemberActivity::class.java)
                    .putExtra("targetId", groupId)
            )
        }

        findViewById<LabelTextView>(ViewIds.ac_ll_search_chatting_records).setOnClickListener {
            val intent = Intent(this@GroupDetailActivity, SealSearchChattingDetailActivity::class.java)
            intent.putExtra("filterString", "")
            intent.putParcelableArrayListExtra("filterMessages", ArrayList<Message>())
            // searchResult is rebuilt on every tap from the conversation type extra and the
            // group's row in the local database.
            searchResult = SealSearchConversationResult()
            val conversation = Conversation()
            conversation.targetId = groupId
            conversation.conversationType = conversationType
            searchResult!!.conversation = conversation
            val daoSession = DBManager.getInstance().daoSession
            val queryBuilder = daoSession.groupsDao.queryBuilder()
            queryBuilder.where(GroupsDao.Properties.GroupsId.eq(groupId))
            // Returns null when the group has no local row; in that case the search screen is not
            // opened.
            val unique = queryBuilder.unique()
            if (unique != null) {
                val portraitUri = unique.portraitUri
                searchResult!!.setId(unique.groupsId)
                logDebug(this@GroupDetailActivity, "mResult!!.id" + unique.groupsId)
                if (!TextUtils.isEmpty(portraitUri)) {
                    searchResult!!.setPortraitUri(portraitUri)
                }
                // The title falls back to the group id when the stored name is empty.
                if (!TextUtils.isEmpty(unique.name)) {
                    searchResult!!.title = unique.name
                } else {
                    searchResult!!.title = unique.groupsId
                }
                logDebug(this@GroupDetailActivity, "mResult!!.title" + searchResult!!.title)
                intent.putExtra("searchConversationResult", searchResult)
                intent.putExtra("flag", 1)
                startActivity(intent)
            }
        }


        // The base title bar is hidden and replaced by this layout's own back and more buttons.
        hideTitle()
        val headerLine: View = findViewById(R.id.header_line)
        headerLine.visibility = View.GONE
        val btnBack: Button = findViewById(ViewIds.btn_back_group)
        btnBack.setOnClickListener {
            finish()
        }

        val btnMore: Button = findViewById(ViewIds.btn_more)
        btnMore.setOnClickListener {
            // Reuses the bottom dialog as a share menu. Its first button starts ChatShareUtils
            // selection, and that result is passed to ChatShareUtils.shareGROUP in
            // onActivityResult.
            val shareDialog = BottomPhotoDialog(mContext, getString(R.string.share_to))
            shareDialog.setPhotographListener(View.OnClickListener {
                shareDialog.dismiss()
                ChatShareUtils.startSelect(this)
            })
            shareDialog.show()
        }
        val ivQrCode: ImageView = findViewById(ViewIds.iv_qr_code)
        ivQrCode.setOnClickListener {
            QRCodeActivity.start(mContext, groupId, "GROUP")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Runs for every activity result, with the current groupName and logoUrl.
        ChatShareUtils.shareGROUP(this, requestCode, resultCode, data, groupId, groupName, logoUrl)

        data?.let {
            val newAddMember = it.getSerializableExtra("newAddMember")
            newAddMember?.let {
                // Each added friend is inserted at index 1, so the first entry stays first. For
                // example, [A, B] with X then Y added becomes [A, Y, X, B].
                val addedFriends = newAddMember as List<Friend>
                if (addedFriends.isNotEmpty()) {
                    for (user in addedFriends) {
                        members!!.add(
                            1,
                            GroupMember(
                                groupId,
                                user.userId,
                                user.name,
                                user.portraitUri,
                                null
                            )
                        )
                    }
                    refreshMemberGrid()
                }
            }

            val deleteMember = it.getSerializableExtra("deleteMember")
            deleteMember?.let {
                // For each removed friend, the first member with the same userId is removed. The
                // break leaves the inner loop right after removal, so the list is not walked again
                // after it changes.
                val deletedFriends = deleteMember as List<Friend>
                if (deletedFriends.isNotEmpty()) {
                    for (friend in deletedFriends) {
                        for (member in members!!) {
                            if (member.userId.equals(friend.userId)) {
                                members!!.remove(member)
                                break
                            }
                        }
                    }
                    refreshMemberGrid()
                }
            }
        }

        // Code 66 is the notice screen; every other code, including the member codes 100 and 101,
        // also goes to the photo manager.
        if (requestCode == 66) {
            requestGroupInfo()
        } else {
            takePhotoManager.onActivityResult(this, requestCode, resultCode, data)
        }
    }


    override fun onBackPressed() {
        // Removes this activity from SealAppContext, matching the push in initView.
        SealAppContext.getInstance().popActivity(this)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Also runs after onBackPressed has already popped this activity.
        SealAppContext.getInstance().popActivity(this)
        super.onDestroy()
    }

    /**
     * Writes pin and mute changes to ChatSessionManager only after group info exists.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.sw_group_top -> {
                if (group == null) {
                    return
                }
                ChatSessionManager.getInstance().setTop(SessionType.Group, groupId, isChecked)

            }
            R.id.sw_group_notfaction -> {
                if (group == null) {
                    return
                }
                ChatSessionManager.getInstance().setNotificationDisabled(SessionType.Group, groupId, isChecked)

            }
        }
    }

    override fun onSuccess(request: BaseRequest, e: Any?) {
        val endpoint = request.getEndpoint()

        when (endpoint) {
            // The info response sets isAdmin, name, number, notice, logo and group. This is what
            // makes admin actions and the null-guarded handlers active.
            GroupUrlEnum.GROUP_CHAT_INFO_QUERY -> {
                if (e is GroupInfoBean) {

                    val groupChatSimple = e.groupChatSimple

                    // Compares the creator's userId with the logged-in user's id; any mismatch
                    // leaves the screen in member mode.
                    isAdmin = groupChatSimple.creator.userId == ViewUtilsKt.getUserId()

                    // For the creator this shows dismiss instead of quit and shows the name edit
                    // icon. For others the layout defaults stay.
                    if (isAdmin) {
                        findViewById<TextView>(ViewIds.group_dismiss).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.group_quit).visibility = View.GONE

                        findViewById<ImageView>(ViewIds.iv_name_edit).visibility = View.VISIBLE
                    }

                    groupName = groupChatSimple.groupName
                    findViewById<TextView>(ViewIds.group_name).text = groupName
                    findViewById<TextView>(ViewIds.tv_groupNo).text = "ID：${groupChatSimple.groupNo}"
                    logoUrl = groupChatSimple.groupLogoUrl
                    // Assigning group here unlocks the switch handlers, history clearing and the
                    // modify branch.
                    group = Groups(groupId, groupName, logoUrl)

                    findViewById<TextView>(ViewIds.tv_notice).text = groupChatSimple.notice

                    ImageLoader.getInstance()
                        .load(groupChatSimple.groupLogoUrl)
                        .into(findViewById(ViewIds.group_header))

                    // Updates Rong IM's cached name and logo for this group.
                    RongIM.getInstance().refreshGroupInfoCache(
                        Group(groupId, groupName, Uri.parse(groupChatSimple.groupLogoUrl))
                    )

                    //游戏信息
                    e.game?.let {
                        // The game section is shown only when the response includes a game.
                        findViewById<LinearLayout>(ViewIds.ll_game).setVisible(true)

                        findViewById<SimpleGameLayout>(ViewIds.game_info_layout).bind(
                            SimpleGameBean(
                                it.gameId,
                                it.gameLogoUrl,
                                it.gameName,
                                it.tagNames,
                                it.onlineMember.toString()
                            )
                        )
                        //事件处理
                        findViewById<SimpleGameLayout>(ViewIds.game_info_layout).setOnClickListener(GameInfoClickListener(it))
                    }

                }
            }

            // Replaces the whole member list with the server's list, then rebuilds the grid.
            GroupUrlEnum.GROUP_MEMBER_QUERY -> {
                if (e is GroupMemberBean) {
                    val lm = mutableListOf<GroupMember>()
                    for (simpleUser in e.getGroupUserSimples()) {
                        lm.add(
                            GroupMember(
                                simpleUser.getUserId(),
                                simpleUser.getLoginName(),
                                Uri.parse(simpleUser.getUserLogoUrl())
                            )
                        )
                    }
                    members = lm
                    refreshMemberGrid()
                }
            }

            GroupUrlEnum.GROUP_CHAT_BASE_MODIFY -> {
                // Clears the pending file name so a later rename does not send the same logo
                // again.
                logoFileName = ""
                // group is non-null here, because the modify request is reachable only through
                // creator actions, and isAdmin and group are set in the same info response.
                UserInfoManager.getInstance()
                    .saveGroup(
                        Groups(
                            groupId,
                            groupName,
                            group!!.getPortraitUri(), group!!.getRole()
                        )
                    )
                // Shows the name that updateGroupInfo just sent.
                findViewById<TextView>(ViewIds.group_name).text = groupName
                RongIM.getInstance().refreshGroupInfoCache(Group(groupId, groupName, Uri.parse(logoUrl)))
                showToast(this, R.string.update_success)
            }
            // Quit and dismiss share the same local cleanup.
            GroupUrlEnum.GROUP_USER_QUIT,
            GroupUrlEnum.GROUP_DISMISS -> {
                // Rong message clearing and conversation removal run asynchronously while this
                // activity finishes straight away.
                RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId,
                    object : RongIMClient.ResultCallback<Conversation>() {
                        override fun onSuccess(conversation: Conversation?) {
                            RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, object : RongIMClient.ResultCallback<Boolean>() {
                                override fun onError(errorCode: RongIMClient.ErrorCode) {
                                }

                                override fun onSuccess(result: Boolean?) {
                                    ChatSessionManager.getInstance().removeConversation(SessionType.Group, groupId)
                                }
                            })
                        }

                        override fun onError(e: RongIMClient.ErrorCode) {

                        }
                    })
                // Local group and member records are deleted before the result is returned.
                UserInfoManager.getInstance().deleteGroup(Groups(groupId))
                UserInfoManager.getInstance().deleteGroupMembers(groupId)
                // Posts the groupId on the "leaveGroup" channel; result code 501 tells the caller
                // the user has left.
                LiveDataBus.get().with("leaveGroup", String::class.java).postValue(groupId)
                setResult(501, Intent())
                showToast(this, R.string.quit_success)
                finish()

            }


            FriendUrlEnum.IMAGE_TEMP_UPLOAD -> {
                // On upload, the new logo URL is shown at once and updateGroupInfo sends the
                // returned file name to save it on the server.
                if (e is ImgUploadBean) {
                    val imgUploadBean = e as ImgUploadBean?
                    logoUrl = imgUploadBean!!.getImageUrl()
                    logoFileName = imgUploadBean.getFileName()
                    ImageLoader.getInstance()
                        .load(logoUrl)
                        .into(findViewById(ViewIds.group_header))
                    updateGroupInfo()
                    RongIM.getInstance().refreshGroupInfoCache(
                        Group(groupId, groupName, Uri.parse(imgUploadBean.getImageUrl()))
                    )
                }
            }
        }
    }

    override fun onPhotoTaken(path: String?) {
        // A null path is ignored. Otherwise the photo is compressed with Luban before upload.
        path?.let {
            Luban.with(this)
                .load(path)
                .setTargetDir(null)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(file: File) {
                        // Uploads the compressed file as a temporary image; the reply goes to the
                        // IMAGE_TEMP_UPLOAD branch of onSuccess.
                        val request = HttpRequest(FriendUrlEnum.IMAGE_TEMP_UPLOAD, true)
                        request.setType(ImgUploadBean::class.java)
                        request.addFile("file", file.name, file)
                        mHttpHelper.send(request)
                    }

                    override fun onError(e: Throwable) {
                        // A compression failure stops the logo change here, with only a toast
                        // shown.
                        showToast(this@GroupDetailActivity, "图片压缩失败")
                    }

                    // This overload only logs the size of each compressed file.
                    override fun onSuccess(list: List<String>) {
                        list.indices.forEach {
                            val file = File(list[it])
                            logDebug(this, "压缩文件大小${file.length()}")
                        }
                    }
                })
                .launch()
        }
    }

    /**
     * Feeds the member grid: a few member cells, then an add cell, plus a delete cell for the
     * creator.
     */
    private inner class GroupMemberAdapter(
        private val context: Context,
        m: List<GroupMember>
    ) : BaseAdapter() {
        private var mTempList: List<GroupMember>? = null

        init {

            // Lists with at least 4 members are trimmed to 3 for the creator and to 4 for others.
            // For example, 6 members give 3 cells plus 2 buttons for the creator, and 4 cells plus
            // 1 button for others.
            mTempList = if (m.size >= 4) {
                val count: Int
                count = if (isAdmin) {
                    4 - 1
                } else {
                    4
                }
                m.subList(0, count)
            } else {
                m
            }
        }

        /**
         * Adds the button cells to the shown members: 2 for the creator (add, delete) and 1 for
         * others (add).
         */
        override fun getCount(): Int {
            return if (isAdmin) {
                mTempList!!.size + 2
            } else {
                mTempList!!.size + 1
            }
        }

        override fun getItem(position: Int): Any {
            // Valid only for member positions; button positions are past the end of mTempList.
            return mTempList!![position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val convertViews: View? =
                convertView
                    ?: LayoutInflater.from(context)
                        .inflate(R.layout.item_group_members, parent, false)

            // A convertView is reused when one is given. The branches below set the text, image
            // and click handler again, so a reused view shows nothing left over.
            val headIcon = convertViews!!.findViewById<ImageView>(ViewIds.iv_avatar)
            val names = convertViews.findViewById<TextView>(ViewIds.tv_username)

            //根据条目位置用不同的布局来以达到不同的效果
            if (position == count - 1 && isAdmin) {//删除按钮
                names.text = ""
                // Last cell for the creator: opens SelectFriendsActivity in delete mode with
                // request code 101.
                headIcon.setImageResource(R.drawable.icon_btn_deleteperson)
                headIcon.setOnClickListener {
                    val intent = Intent(this@GroupDetailActivity, SelectFriendsActivity::class.java)
                    intent.putExtra("isDeleteGroupMember", true)
                    intent.putExtra("GroupId", groupId)
                    startActivityForResult(intent, 101)
                }
            } else if (count - 2 == position && isAdmin || !isAdmin && count - 1 == position) {//添加按钮
                names.text = ""
                // The add cell comes second to last for the creator and last for others; it opens
                // member selection with request code 100.
                headIcon.setImageResource(R.drawable.jy_drltsz_btn_addperson)
                headIcon.setOnClickListener {
                    val intent = Intent(this@GroupDetailActivity, SelectFriendsActivity::class.java)
                    intent.putExtra("isAddGroupMember", true)
                    intent.putExtra("GroupId", groupId)
                    startActivityForResult(intent, 100)
                }
            } else {
                // Every remaining position is below mTempList.size, so this indexing stays in
                // range.
                val member = mTempList!![position]

                val friendInfo = UserInfoManager.getInstance().findFriend(member.userId)

                // A friend's display name is preferred when it is non-empty; otherwise the
                // member's own name is used.
                val displayName =
                    if (friendInfo != null && !TextUtils.isEmpty(friendInfo.getDisplayName()))
                        friendInfo.getDisplayName()
                    else
                        member.name
                names.text = displayName
                ImageLoader.getInstance()
                    .loadRounded(UserInfoManager.getInstance().avatarUrlOf(member))
                    .into(headIcon)
                // Tapping a member opens a chat with that user.
                headIcon.setOnClickListener { ChatNavigator.openChat(this@GroupDetailActivity, member.userId) }
            }

            return convertViews
        }
    }


    private fun requestGroupInfo() {
        // Info and members are sent together as one list, but each reply reaches its own branch of
        // onSuccess.
        val groupInfoRequest = HttpRequest(GroupUrlEnum.GROUP_CHAT_INFO_QUERY, true)
        groupInfoRequest.setType(GroupInfoBean::class.java)
        groupInfoRequest.addField("groupId", groupId)

        val memberRequest = HttpRequest(GroupUrlEnum.GROUP_MEMBER_QUERY, true)
        memberRequest.setType(GroupMemberBean::class.java)
        memberRequest.addField("groupId", groupId)

        val httpRequestList = mutableListOf<BaseRequest>()
        httpRequestList.add(groupInfoRequest)
        httpRequestList.add(memberRequest)
        mHttpHelper.send(httpRequestList)
    }

    private fun refreshMemberGrid() {
        // A null or empty list leaves the title, count and grid as they were.
        if (members == null || members!!.isEmpty()) {
            return
        }

        // The title and count show the full member total, not just the cells shown in the grid.
        setTitle(getString(R.string.group_info) + "(" + members!!.size + ")")

        //member ui
        val count = members!!.size
        findViewById<TextView>(ViewIds.group_size).text = "共${count}人"
        val mGridView = findViewById<DemoGridView>(ViewIds.member_gridview)
        // A new adapter is built on every refresh, so it reads isAdmin and the member list as they
        // are now.
        mGridView.adapter = GroupMemberAdapter(mContext, members!!)

        for (member in members!!) {

            // Finds the current user's entry and shows their group display name, or a fixed
            // placeholder when it is empty.
            if (member.userId == ViewUtilsKt.getUserId()) {

                val groupMemberTextView = findViewById<TextView>(ViewIds.group_displayname_text)
                if (!TextUtils.isEmpty(member.displayName)) {
                    groupMemberTextView.text = member.displayName
                } else {
                    groupMemberTextView.text = "无"
                }
            }
        }
    }


    private fun showPhotoDialog() {
        // A dialog that is already showing is dismissed and shown again.
        if (photoDialog.isShowing) photoDialog.dismiss()
        photoDialog.show()
        //选择拍照
        addDispose(
            RxView.clicks(photoDialog.photographButton)
                .compose(
                    rxPermissions.ensure(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
                .subscribeBy(onNext = { granted ->
                    if (granted) {
                        takePhotoManager.takePhoto()
                        photoDialog.dismiss()
                    } else {
                        showToast(this, R.string.camera_permission_denied)
                    }
                })
        )
        //选择相册
        addDispose(
            RxView.clicks(photoDialog.localPhotosButton)
                .compose(rxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy(onNext = { granted ->
                    if (granted) {
                        takePhotoManager.selectLocalPhoto()
                        photoDialog.dismiss()
                    } else {
                        showToast(this, R.string.storage_permission_denied)
                    }
                })
        )
    }

    companion object
}
