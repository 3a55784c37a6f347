/*
 * Creates a group chat in three steps: pick a portrait image, pick members, then ask the server to
 * create the group. A tap on the portrait opens a bottom dialog whose buttons first request
 * permissions and then hand off to TakePhotoManager, which reports the chosen path to
 * onPhotoTaken. That path is compressed with Luban and uploaded, and the server's file name and
 * URL are stored once the upload succeeds. The title's right button validates the name and
 * requires that stored file name before opening SelectFriendsActivity. Its result triggers the
 * create request, and a successful reply saves the group locally, broadcasts a refresh, opens the
 * chat and closes the screen.
 */
package com.misavan.android.kkbuluo.chat.ui.friend

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.android.library.net.http.HttpRequest
import com.android.library.net.callback.BaseRequest
import com.android.library.toast.ToastUtils
import com.android.library.tools.ImageLoader.base.ImageLoader
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.misavan.android.kkbuluo.R
import com.misavan.android.kkbuluo.api.ApiEndpoint
import com.misavan.android.kkbuluo.chat.ui.friend.bean.FriendUrlEnum
import com.misavan.android.kkbuluo.chat.ui.friend.bean.GetGroupChatIdBean
import com.misavan.android.kkbuluo.chat.ui.friend.bean.ImgUploadBean
import com.misavan.android.kkbuluo.chat.userinfo.UserInfoManager
import app.ui.util.log
import app.ui.util.showToast
import com.misavan.android.lib.commonbusiness.social.ChatNavigator
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt
import com.misavan.android.lib.kk_common_sdk.utils.photo.TakePhotoListener
import com.misavan.android.lib.kk_common_sdk.utils.photo.TakePhotoManager
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import com.misavan.android.lib.lib_mim_rong.rong.db.Friend
import com.misavan.android.lib.lib_mim_rong.rong.db.Groups
import com.misavan.android.lib.lib_mim_rong.rong.server.broadcast.BroadcastManager
import app.ui.dialog.BottomPhotoDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.subscribeBy
import io.rong.imkit.emoticon.AndroidEmoji
import kotlinx.android.synthetic.main.activity_create_group.*
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import org.json.JSONException
import org.json.JSONObject

class CreateGroupActivity : BaseCommonActivity(), View.OnClickListener, TakePhotoListener {

    /**
     * Group name
     */
    private var groupName: String? = null
    private var groupId: String? = null
    /**
     * Image URL returned by the upload; stored with the group in the local cache after creation.
     */
    private var logoUrl: String? = null
    /**
     * Stays empty until an upload succeeds, and submitCreate refuses to continue while it is
     * empty, so the portrait upload must finish before members can be chosen.
     */
    private var logoFileName = ""
    private val dialog: BottomPhotoDialog by lazy { BottomPhotoDialog(mContext) }
    /**
     * Member ids sent in the create request; filled in onActivityResult with the current user
     * first.
     */
    private val inviteUserIds: ArrayList<String> = arrayListOf()
    private val rxPermissions by lazy { RxPermissions(this) }
    /**
     * Built without synchronization, so it should only be used from the main thread, as all
     * callers here are.
     */
    private val mTakePhotoManager by lazy(LazyThreadSafetyMode.NONE) { TakePhotoManager(this, this) }
    private fun submitCreate() {
        groupName = create_groupname.text.toString().trim()
        if (TextUtils.isEmpty(groupName)) {
            showToast(R.string.group_name_not_is_null)
            return
        }
        // A one-character name is rejected outright.
        if (groupName!!.length == 1) {
            showToast(R.string.group_name_size_is_one)
            return
        }
        // String.length counts UTF-16 units, so a single emoji outside the Basic Multilingual
        // Plane has length 2 and passes the check above; this branch rejects it as well.
        if (AndroidEmoji.isEmoji(groupName)) {
            if (groupName!!.length <= 2) {
                showToast(R.string.group_name_size_is_one)
                return
            }
        }
        if (TextUtils.isEmpty(logoFileName)) {
            showToast("请上传群头像")
            return
        }
        val intent = Intent(this, SelectFriendsActivity::class.java)
        intent.putExtra("createGroup", true)
        // Request code 66 must match the check in onActivityResult, which sends the create
        // request.
        startActivityForResult(intent, 66)
    }

    private fun showPhotoPicker() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        dialog.show()
        // Each click passes through rxPermissions.ensure, which emits true only when every listed
        // permission is granted. The dialog is dismissed only in that case.
        addDispose(
            RxView.clicks(dialog.photographButton)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy(onNext = { success ->
                    if (success) {
                        mTakePhotoManager.takePhoto()
                        dialog.dismiss()
                    } else {
                        showToast(R.string.camera_permission_denied)
                    }
                }))
        addDispose(
            RxView.clicks(dialog.localPhotosButton)
                .compose(rxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy(onNext = { success ->
                    if (success) {
                        mTakePhotoManager.selectLocalPhoto()
                        dialog.dismiss()
                    } else {
                        showToast(R.string.storage_permission_denied)
                    }
                }))
    }

    private fun onGroupCreated(groupId: String) {
        this.groupId = groupId
        // Caches the new group so other screens can show its name and logo without another
        // request.
        UserInfoManager.getInstance().saveGroup(Groups(groupId, groupName, logoUrl, 0.toString()))
        BroadcastManager.getInstance(mContext).sendBroadcast("REFRESH_GROUP_UI")
        showToast(R.string.create_group_success)
        ChatNavigator.openChatByType(
            mContext,
            " TRIBE_CHANNEL",
            groupId,
            groupName
        )
        finish()
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_create_group;
    }

    override fun onPhotoTaken(s: String?) {
        if (!s.isNullOrEmpty()) {
            // Shows the local image as a preview right away, before it is compressed and uploaded.
            ImageLoader.getInstance().load(s)
                .into(img_Group_portrait)
            // Compress the picked image before uploading it
            val builder = Luban.with(this)
            builder.load(s)
            builder.setTargetDir(null)
            builder.setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                // Uploads the compressed file. Its reply arrives in onSuccess under
                // IMAGE_TEMP_UPLOAD.
                override fun onSuccess(file: File) {
                    val request = HttpRequest(FriendUrlEnum.IMAGE_TEMP_UPLOAD, true)
                    request.setType(ImgUploadBean::class.java)
                    request.addFile("file", file.name, file)
                    mHttpHelper.send(request)
                }

                // This overload only logs the compressed file sizes and uploads nothing.
                override fun onSuccess(list: List<String>) {
                    for (i in list.indices) {
                        log("压缩文件大小=" + File(list[i]).length().toString())
                    }
                }

                override fun onError(e: Throwable) {
                    this@CreateGroupActivity.showToast("图片压缩失败")
                }
            })
            builder.launch()
        }
    }

    override fun initView() {
        setTitleWithRight(R.string.rc_item_create_group, R.string.create, View.OnClickListener {
            submitCreate()
        })
        img_Group_portrait.setOnClickListener { showPhotoPicker() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 66 is the member picker started by submitCreate. Any other request code belongs to the
        // camera or gallery flow and goes to TakePhotoManager.
        if (requestCode == 66) {
            if (data != null) {
                // The member list comes back as a Serializable extra under "GroupMember". When it
                // is empty, inviteUserIds is left as it was.
                val members = data.getSerializableExtra("GroupMember") as List<Friend>
                if (members.isNotEmpty()) {
                    inviteUserIds.clear()
                    inviteUserIds.add(ViewUtilsKt.getUserId())
                    members.forEach {
                        inviteUserIds.add(it.userId)
                    }
                }
                val request = HttpRequest(ApiEndpoint.GROUP_CHAT_CREATE, true)
                request.setType(GetGroupChatIdBean::class.java)
                request.addField("groupName", groupName)
                request.addField("logoFileName", logoFileName)
                request.addField("memo", et_memo.text.toString())
                request.addField("inviteUserIds", inviteUserIds)
                request.addField("typeCode", "GROUP_CHAT")
                mHttpHelper.send(request)
            }
        } else {
            mTakePhotoManager.onActivityResult(this, requestCode, resultCode, data)
        }
    }

    /**
     * The JSONObject constructor below can throw JSONException.
     */
    @Throws(JSONException::class)
    override fun onSuccess(request: BaseRequest, result: Any?) {
        when (request.endpoint) {
            ApiEndpoint.GROUP_CHAT_CREATE -> {
                if (result is GetGroupChatIdBean) {
                    onGroupCreated(result.groupId)
                }
            }
            FriendUrlEnum.IMAGE_TEMP_UPLOAD -> {
                log(Gson().toJson(result))
                // Re-serializes the parsed result with Gson so that an "error" key can be
                // detected. Only when it is absent are the URL and file name taken from
                // ImgUploadBean.
                val jsonObject = JSONObject(Gson().toJson(result))
                if (jsonObject.has("error")) {
                    ToastUtils.showToast(this, "上传失败,稍后重试")
                } else {
                    ToastUtils.showToast(this, "上传成功")
                    if (result is ImgUploadBean) {
                        logoUrl = result.imageUrl
                        logoFileName = result.fileName
                    }
                }
            }
        }
    }

    companion object {
    }

}
