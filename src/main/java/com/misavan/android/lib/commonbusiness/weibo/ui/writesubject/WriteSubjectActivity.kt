/*
 * Runs the screen for composing a subject post from text, emoji and photos, optionally tied to a
 * game bean passed in the intent. The presenter loads a length config and answers through
 * showConfig, and the send button checks the text against that config before submitting. Photos
 * arrive as an EventBus event, are compressed with Luban and appended to one list shared by the
 * grid adapter and the edit text. With photos present, FileUploadManager uploads them and the
 * subject is submitted after the last one. After a successful submit, showMessage returns
 * RESULT_OK to the caller.
 */
package com.misavan.android.lib.commonbusiness.weibo.ui.writesubject

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.android.library.util.KeyboardUtils
import com.android.library.util.Logger
import com.android.library.dialog.DialogUtils
import com.galvirex.imagegallery.library.entity.Photo
import com.google.gson.Gson
import com.misavan.android.lib.commonbusiness.R
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType
import com.misavan.android.lib.commonbusiness.dynamicdetail.item.EmojiKeyboard
import com.misavan.android.lib.commonbusiness.callback.EmptyResultListener
import com.misavan.android.lib.commonbusiness.callback.FileUploadManager
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt.getUserId
import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojBean
import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojiFragment
import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojiListener
import com.misavan.android.lib.commonbusiness.weibo.writesubject.SubjectTriple
import com.misavan.android.lib.commonbusiness.weibo.writesubject.bean.SubjectLengthConfig
import com.misavan.android.lib.commonbusiness.weibo.writesubject.bean.WriteSubjectConfigBean
import com.misavan.android.lib.commonbusiness.widget.simplegame.SimpleGameBean
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import app.ui.util.logDebug
import app.ui.util.showToast
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import kotlinx.android.synthetic.main.activity_write_subject.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.io.File

class WriteSubjectActivity : BaseCommonActivity(), WriteSubjectView {

    private lateinit var emojiKeyboard: EmojiKeyboard
    /**
     * This same instance is handed to the adapter and to normal_content_et, so compressPhotos
     * appends to it in place and both see the new photos.
     */
    private var photos: ArrayList<Photo> = arrayListOf()
    private val maxPhotoCount = 9
    private val mPhotoAdapter by lazy { PhotoGridAdapter(this, photos, null) }
    /**
     * Falls back to "NORMAL" when the extra is missing; the value picks the max length in
     * showConfig and goes into the submitted triple.
     */
    private val objectType by lazy { intent.getStringExtra("object_type") ?: "NORMAL" }

    /**
     * Used as the adapter's max photo count when a game bean is present, so a game post allows one
     * photo instead of maxPhotoCount.
     */
    private val gameSelectType = 1

    /**
     * Null when the "object" extra is absent or is not a SimpleGameBean; when non-null it shows
     * the game layout and supplies the triple's third value.
     */
    private val simpleGameBean by lazy {
        intent.getParcelableExtra<Parcelable>("object") as? SimpleGameBean
    }

    /**
     * Stays null until showConfig runs, so a send before the config arrives uses the defaults 0
     * and 200 below.
     */
    private var subjectLengthConfig: SubjectLengthConfig? = null

    private val mPresenter by lazy { WriteSubjectPresenter(this) }

    override fun getLayoutResID() = R.layout.activity_write_subject

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(normal_content_et.windowToken, 0)
    }

    override fun initView() {
        setTitleWithRight(R.string.write_subject, R.string.send,
                View.OnClickListener { v ->
                    val content = normal_content_et.text
                    // Checked before the minimum, so empty text gets its own toast even when the
                    // minimum is 0.
                    if (content.isEmpty()) {
                        showToast(R.string.write_subject_content_limit_empty)
                        return@OnClickListener
                    }

                    // Example: with no config, 201 characters shows the max toast with 200; with a
                    // minimum of 5, 3 characters shows the min toast with 5.
                    val minLength = subjectLengthConfig?.minContentLength ?: 0
                    val maxLength = subjectLengthConfig?.maxContentLength ?: 200

                    if ((normal_content_et.text?.length ?: 0) < minLength) {
                        showToast(getString(R.string.write_subject_content_limit_min, minLength))
                        return@OnClickListener
                    }

                    if ((normal_content_et.text?.length ?: 0) > maxLength) {
                        showToast(getString(R.string.write_subject_content_limit_max, maxLength))
                        return@OnClickListener
                    }
                    // Shown for both paths; it is hidden here only on cancel of a failed upload,
                    // otherwise the screen finishes in showMessage.
                    showProgressDialog("")
                    if (photos.size == 0) {
                        submitSubject()
                    } else {
                        // onResult is handled as an upload failure: the dialog lets the user retry
                        // through start() or cancel, which hides the progress dialog and stops the
                        // manager.
                        FileUploadManager.upload(photos, null, InteractionActionType.IMAGE_TEMP_UPLOAD, object : EmptyResultListener() {
                            override fun onResult(jsonObject: JSONObject, pagePosition: Int, curPosition: Int, fileUploadManager: FileUploadManager) {
                                logDebug("图片上传失败------  curPosition=" + curPosition)

                                DialogUtils.showConfirmDialog(this@WriteSubjectActivity, View.OnClickListener { v ->
                                    fileUploadManager.start()
                                    showProgressDialog(null)
                                }, View.OnClickListener {
                                    hideProgressDialog()
                                    fileUploadManager.cancel()
                                }, getString(R.string.upload_pic_fialed_retry))
                            }

                            // Handled as one photo finishing; the subject is submitted only when
                            // curPosition is the last index, e.g. with 3 photos at curPosition 2.
                            override fun onPageChanged(pagePosition: Int, curPosition: Int) {
                                logDebug("图片上传成功------  curPosition=" + curPosition)
                                if (curPosition == photos.size - 1) {
                                    submitSubject()
                                }
                            }

                        })
                    }
                })

        // Shares the photos list with the edit text, alongside the adapter below.
        normal_content_et.setPhotos(photos)
        mPhotoAdapter.setMaxCount(maxPhotoCount)
        photo_gv.adapter = mPhotoAdapter

        (supportFragmentManager.findFragmentById(R.id.emoj_fragment) as EmojiFragment)
                .setEmojiListener(object : EmojiListener {
                    override fun onEmojiSelected(emojBean: EmojBean) {
                        normal_content_et?.insertEmoji(emojBean)
                    }

                    override fun onDelete() {
                        // Deletion from the emoji panel is sent as a DEL key-down event, so the
                        // edit text's own delete handling removes the character or emoji.
                        normal_content_et?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    }
                })

        initEmojiKeyboard()

        // Puts the cursor at the start and shows the keyboard after a 500 ms delay.
        normal_content_et.setSelection(0)
        normal_content_et.performClick()
        normal_content_et.postDelayed({ KeyboardUtils.showKeyboard(this@WriteSubjectActivity, normal_content_et) }, 500)

        // The loaded config comes back through showConfig.
        mPresenter.loadConfig()


        simpleGameBean?.let {
            fl_game.visibility = View.VISIBLE
            // Must run after the setMaxCount(maxPhotoCount) above so the game limit replaces the
            // default of 9.
            mPhotoAdapter.setMaxCount(gameSelectType)
            simpleGameLayout.bind(it)
        }




    }

    private fun initEmojiKeyboard() {
        val builder = EmojiKeyboard.Builder(this)
        builder.setEditText(normal_content_et)
        builder.setEmojiButton(add_emoj_cb)
        builder.setEmojiLayout(emoj_layout)
        builder.setContentView(content_view)

        emojiKeyboard = builder.build()
        // Only showing matters here: onEmojiShow makes emoj_layout visible, while onEmojiHide does
        // nothing.
        emojiKeyboard.setListener(object : EmojiKeyboard.EmojiKeyboardListener {
            override fun onEmojiHide() {

            }

            override fun onEmojiShow(height: Int) {
                emoj_layout.visibility = android.view.View.VISIBLE
            }
        })
    }

    /**
     * Priority 100 makes this subscriber receive the photo list ahead of lower-priority
     * subscribers; a non-empty list is then cancelled so they never get it, while an empty list is
     * ignored and passed on.
     */
    @Subscribe(priority = 100)
    fun onEvent(list: List<Photo>) {
        if (list.isEmpty()) {
            return
        }
        EventBus.getDefault().cancelEventDelivery(list)
        compressPhotos(list as ArrayList<Photo>)
    }

    private fun compressPhotos(photoList: ArrayList<Photo>) {
        showProgressDialog("正在压缩图片")
        val paths = arrayListOf<String>()
        photoList.forEach {
            paths.add(it.path)
        }

        // Compressed files are written with a null target dir; the per-file onSuccess only logs
        // the size in KB.
        Luban.with(this).load(paths).setTargetDir(null).setCompressListener(object : OnCompressListener {
            override fun onSuccess(file: File) {
                logDebug("onSuccess: " + (file.length() / 1024).toString())
            }

            override fun onError(e: Throwable) {
                hideProgressDialog()
                showToast("图片压缩失败")
            }

            override fun onStart() {
            }

            // Each returned path is paired with the photo at the same index and replaces its path
            // before the photo is appended, then the grid refreshes.
            override fun onSuccess(list: List<String>) {
                hideProgressDialog()
                for (i in list.indices) {
                    photoList[i].path = list[i]
                    this@WriteSubjectActivity.photos.add(photoList[i])
                }

                mPhotoAdapter.notifyDataSetChanged()
            }

        }).launch()
    }


    /**
     * Stores the normal length config for the send check, then sets the edit text's max length by
     * objectType: the bean's game or game-part length, else the normal max or 0 when that is null.
     */
    override fun showConfig(writeSubjectConfigBean: WriteSubjectConfigBean) {
        Logger.d(Gson().toJson(writeSubjectConfigBean))
        writeSubjectConfigBean.subejctContentLengthConfigMap?.let {
            subjectLengthConfig = it.getNORMAL_SUBJECT_LENGTH_CONFIG()
            it.getPERSONAL_ARTICLE_SUBJECT_LENGTH_CONFIG()

            when (objectType) {
                "GAME" -> {
                    normal_content_et.setMaxLength(writeSubjectConfigBean.gameContentLength)
                }
                "GAME_PART" -> {
                    normal_content_et.setMaxLength(writeSubjectConfigBean.gamePartContentLength)
                }
                else ->
                    normal_content_et.setMaxLength(subjectLengthConfig?.maxContentLength
                            ?: 0)
            }
        }

        // Applied even when the config map is null.
        normal_content_et.setMaxEntryLength(1000)
    }

    /**
     * The launching activity receives RESULT_OK through startActivityForResult, since both launch
     * helpers start this screen for a result.
     */
    override fun showMessage(subjectId: String) {
        showToast("话题发表成功~")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Builds the triple as content, objectType and an id from the game bean: gameId for "GAME",
     * partId for "GAME_PART" and any other type; the third stays unset without a bean.
     */
    private fun submitSubject() {
        getUserId()
        val content = normal_content_et.wrapUploadContent
        val subjectTriple = SubjectTriple()
        subjectTriple.first = content
        subjectTriple.second = objectType
        simpleGameBean?.let {
            subjectTriple.third = when (objectType) {
                "GAME_PART" -> simpleGameBean!!.partId
                "GAME" -> simpleGameBean!!.gameId
                else -> simpleGameBean!!.partId
            }
        }


        mPresenter.uploadSubject(subjectTriple)
    }

    companion object {
        /**
         * Starts a plain post with "NORMAL" and no game bean.
         */
        fun launch(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, WriteSubjectActivity::class.java)
            intent.putExtra("object_type", "NORMAL")
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * objectType should be "GAME" or "GAME_PART" to pick the matching length and id; other
         * values use the normal length and partId.
         */
        fun launchWithGame(activity: Activity, objectType: String, simpleGameBean: SimpleGameBean, requestCode: Int) {
            val intent = Intent(activity, WriteSubjectActivity::class.java)
            intent.putExtra("object_type", objectType)
            intent.putExtra("object", simpleGameBean)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onResume() {
        super.onResume()
        // emojiKeyboard is lateinit and assigned only in initView, so that must have run before
        // this.
        emojiKeyboard.resume()
    }


    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    /**
     * The keyboard is hidden here as on back press, and the presenter is detached when the screen
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
        mPresenter.detach()
    }
}
