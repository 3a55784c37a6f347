/*
 * Runs the repost screen for one subject: it shows a preview card of the original post, an editor
 * with an emoji panel, and at most one attached image. A picked image arrives through the EventBus
 * handler onEvent. compressImage then shrinks it with Luban and keeps the result in mPhotoList. On
 * Done, the text is checked and then either submitted at once or submitted after uploadImages
 * sends the photo through FileUploadManager. submitTransmit adds an upload_image tag to the text
 * and hands it to the presenter. setSubjectConfig and refresh are the TransmitPresenter callbacks
 * that the presenter, built with this activity, can call, and refresh ends the screen.
 */
package com.misavan.android.lib.weibo.ui.dynamic.transmit

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.android.lib_livedatabus.LiveDataBus
import com.android.library.tools.ImageLoader.base.ImageLoader
import com.android.library.dialog.DialogUtils
import com.android.library.util.KeyboardUtils
import com.galvirex.imagegallery.library.entity.Photo
import com.galvirex.imagegallery.library.fullscreen.FullScreenImageGalleryActivity
import app.ui.richtext.OnPicClickListener
import app.ui.richtext.RichTextHelper
import app.ui.util.logDebug
import app.ui.util.showToast
import com.misavan.android.lib.commonbusiness.social.interaction.action.InteractionActionType
import com.misavan.android.lib.commonbusiness.dynamicdetail.item.EmojiKeyboard
import com.misavan.android.lib.commonbusiness.callback.EmptyResultListener
import com.misavan.android.lib.commonbusiness.callback.FileUploadManager
import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojBean
import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojiFragment
import com.misavan.android.lib.commonbusiness.weibo.emoji.EmojiListener
import com.misavan.android.lib.commonbusiness.weibo.ui.ImageGalleryActivityImpl
import com.misavan.android.lib.commonbusiness.weibo.writesubject.bean.WriteSubjectConfigBean
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import com.misavan.android.lib.weibo.R
import com.misavan.android.lib.weibo.bean.TransmitSubjectBean
import com.misavan.android.lib.weibo.bean.event.CountChangeEvent
import kotlinx.android.synthetic.main.activity_transmit_subject.*
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.io.File

class TransmitSubjectActivity : BaseCommonActivity(), TransmitPresenter {

    companion object {
        /**
         * The extra key "subject" must match the key that mTransmitSubjectBean reads back.
         */
        fun launch(content: Context, transmitSubjectBean: TransmitSubjectBean) {
            content.startActivity(Intent(content, TransmitSubjectActivity::class.java)
                    .putExtra("subject", transmitSubjectBean))
        }
    }

    /**
     * This is assigned only in initEmojiKeyboard, so reading it before that call throws.
     */
    private lateinit var emojiKeyboard: EmojiKeyboard

    private val mPresenter by lazy { TransmitSubjectPresenter(this) }
    /**
     * The lazy delegate reads the intent on first access, and the cast throws if the "subject"
     * extra is missing or is another Parcelable type.
     */
    private val mTransmitSubjectBean by lazy { intent.getParcelableExtra<Parcelable>("subject") as TransmitSubjectBean }
    /**
     * Done compares the text length against this value, which stays at 200 until setSubjectConfig
     * replaces it.
     */
    private var transmitContentLength = 200

    /**
     * This holds at most one photo, because the compress callback clears the list before adding
     * and the close button clears it too.
     */
    private val mPhotoList = ArrayList<Photo>()

    override fun setSubjectConfig(writeSubjectConfigBean: WriteSubjectConfigBean) {

        val subjectContentLengthConfigMap = writeSubjectConfigBean.subejctContentLengthConfigMap

        subjectContentLengthConfigMap.getNORMAL_SUBJECT_LENGTH_CONFIG()
        subjectContentLengthConfigMap.getPERSONAL_ARTICLE_SUBJECT_LENGTH_CONFIG()

        // The configured repost limit becomes the editor's setMaxLength value, while
        // setMaxEntryLength gets a fixed 1000.
        transmitContentLength = writeSubjectConfigBean.transmitContentLength
        normal_content_et.setMaxLength(transmitContentLength)
        normal_content_et.setMaxEntryLength(1000)
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_transmit_subject
    }

    override fun initView() {


        // The checks run in this order: a deleted subject, then over-length text, then the choice
        // between a direct submit and an upload.
        setTitleWithRight(R.string.transmit_subject, R.string.Done, View.OnClickListener {
            if (mTransmitSubjectBean.isDelete()) {
                showToast("该动态已被删除，不可转发")
                return@OnClickListener
            }

            // A null text counts as 0. For example, 250 characters against a limit of 200 shows
            // the limit toast and stops.
            val len = normal_content_et.getText()?.length ?: 0
            if (len > transmitContentLength) {
                showToast(getString(R.string.write_subject_content_limit_max, transmitContentLength))
                return@OnClickListener
            }

            // With no image the message is submitted now; otherwise submitTransmit runs later from
            // the upload callback.
            if (mPhotoList.size == 0) {
                submitTransmit()
            } else {
                uploadImages()
            }

        })

        // For a deleted subject the whole else branch is skipped, so there is no emoji keyboard,
        // no image picking and no presenter start.
        if (mTransmitSubjectBean.isDelete()) {
            transCard_container_layout.visibility = View.GONE
            transCard_delete_layout.visibility = View.VISIBLE
        } else {
            // Clearing the photo here sends the next Done straight to submitTransmit.
            iv_transmit_image_close.setOnClickListener {
                mPhotoList.clear()
                rl_transmit_image.visibility = View.GONE
            }

            transCard_container_layout.visibility = View.VISIBLE
            transCard_delete_layout.visibility = View.GONE
            mTransmitSubjectBean.let {
                // Article subjects show their title as the card text, while every other type shows
                // the rich content.
                if (it.getSubjectType() == "PERSONAL_ARTICLE") {
                    val request = ImageLoader.getInstance().load(it.getImageUrl())
                    request.placeholder(R.drawable.empty_article)
                    request.into(transform_iv)

                    transform_title.text = String.format("@%s", it.getUserName())
                    transform_content.text = it.getTitle()
                } else {
                    val request = ImageLoader.getInstance().load(it.getImageUrl())
                    request.placeholder(R.drawable.empty_sub_object)
                    request.into(transform_iv)

                    transform_title.text = String.format("@%s", it.getUserName())
                    // Without a title, the content may use two lines; with one, it is limited to a
                    // single line.
                    transform_content.maxLines = if (it.getTitle() == null) 2 else 1
                    it.getContent()?.let {

                        // Tapping a picture in the content opens the full-screen gallery with only
                        // that URL, starting at index 0.
                        transform_content.text = RichTextHelper.toClickableText(transform_content, it, object : OnPicClickListener {
                            override fun onPicClick(view: View, url: String) {
                                FullScreenImageGalleryActivity.a(transform_content.getContext(), arrayListOf(url), 0)
                            }

                        })

                    }
                }
            }

            normal_content_et.setHtmlText(mTransmitSubjectBean.getMessage())

            (supportFragmentManager.findFragmentById(R.id.emoj_fragment) as EmojiFragment).setEmojiListener(object : EmojiListener {
                override fun onEmojiSelected(bean: EmojBean) {
                    normal_content_et.insertEmoji(bean)
                }

                override fun onDelete() {
                    normal_content_et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                }
            })

            initEmojiKeyboard()

            // With the cursor at index 0, new text goes in before the pre-filled message.
            normal_content_et.setSelection(0)
            // The keyboard is shown 500 ms later, posted on the editor view.
            normal_content_et.postDelayed({ KeyboardUtils.showKeyboard(this@TransmitSubjectActivity, normal_content_et) }, 500)

            iv_add_pic.setOnClickListener {
                // The chosen photos come back through onEvent and not through an activity result.
                ImageGalleryActivityImpl.launch(this@TransmitSubjectActivity, 1)
            }
            mPresenter.start()
        }


    }

    /**
     * The builder links the editor, emoji button, emoji panel and root content view into one
     * keyboard controller.
     */
    private fun initEmojiKeyboard() {
        //初始化表情框 EmojiKeyboard
        val emojiKeyboardBuilder = EmojiKeyboard.Builder(this)
        emojiKeyboardBuilder.setEditText(normal_content_et)
        emojiKeyboardBuilder.setEmojiButton(iv_add_emoji)
        emojiKeyboardBuilder.setEmojiLayout(emoj_layout)
        emojiKeyboardBuilder.setContentView(content_view)
        emojiKeyboard = emojiKeyboardBuilder.build()


        emojiKeyboard.setListener(object : EmojiKeyboard.EmojiKeyboardListener {
            override fun onEmojiShow(height: Int) {
                emoj_layout.visibility = View.VISIBLE
            }

            override fun onEmojiHide() {

            }
        })
    }

    /**
     * The keyboard is hidden while the window and editor token still exist, before the activity
     * closes.
     */
    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()

    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
        mPresenter.stop()
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(normal_content_et.windowToken, 0)
    }

    //选择图片
    @Subscribe(priority = 100)
    fun onEvent(list: List<Photo>) {
        // An empty list is ignored and still reaches other subscribers. Otherwise, at priority
        // 100, cancelEventDelivery stops lower-priority subscribers from getting this list, and
        // only the first photo is used.
        if (list.isEmpty()) return
        EventBus.getDefault().cancelEventDelivery(list)
        compressImage(list[0])
    }

    private fun compressImage(photo: Photo) {

        // The progress dialog is closed in both onSuccess(list) and onError.
        showProgressDialog("正在压缩图片")

        val builder = Luban.with(this)
        builder.load(photo.path)
        builder.setTargetDir(null)


        builder.setCompressListener(object : OnCompressListener {
            override fun onStart() {

            }

            override fun onSuccess(file: File) {
                logDebug("onSuccess: ${file.length() / 1024}")
            }

            override fun onSuccess(list: List<String>) {
                hideProgressDialog()

                if (list.size > 0) {
                    mPhotoList.clear()
                    // The picked Photo object itself is changed so that its path points to the
                    // compressed file.
                    photo.path = list[0]
                    mPhotoList.add(photo)

                    rl_transmit_image.visibility = View.VISIBLE

                    val request = ImageLoader.getInstance().load("file://" + mPhotoList[0].path)
                    request.placeholder(R.drawable.rc_image_error)
                    request.into(iv_transmit_image)
                }
            }

            // On failure, mPhotoList keeps any earlier image.
            override fun onError(e: Throwable) {
                hideProgressDialog()
                this@TransmitSubjectActivity.showToast("图片压缩失败")
            }
        })

        builder.launch()
    }

    private fun uploadImages() {
        FileUploadManager.upload(mPhotoList, null, InteractionActionType.IMAGE_TEMP_UPLOAD, object : EmptyResultListener() {

            // Each finished upload reports its index. With one photo, curPosition 0 equals size -
            // 1, so the submit starts at once.
            override fun onPageChanged(total: Int, curPosition: Int) {
                logDebug("图片上传成功------  curPosition=$curPosition")
                if (curPosition == mPhotoList.size - 1) {
                    submitTransmit()
                }
            }

            // On a failed upload the user chooses between restarting the same manager and
            // cancelling it.
            override fun onResult(jsonObject: JSONObject, total: Int, curPosition: Int, fileUploadManager: FileUploadManager) {
                logDebug("图片上传失败------  curPosition=$curPosition")
                DialogUtils.showConfirmDialog(this@TransmitSubjectActivity,
                        View.OnClickListener {
                            fileUploadManager.start()
                            showProgressDialog(null)
                        },
                        View.OnClickListener {
                            hideProgressDialog()
                            fileUploadManager.cancel()
                        }, getString(R.string.upload_pic_fialed_retry))

            }
        })

    }


    private fun submitTransmit() {
        // If the user emptied the editor, a fixed default text goes in front of the upload
        // content.
        var wrapUploadContent = normal_content_et.getWrapUploadContent()
        if (normal_content_et.text.isEmpty()) {
            wrapUploadContent = "转发动态" + wrapUploadContent
        }
        val theMessage = wrapImageTag(wrapUploadContent)
        // A null subject id makes Done do nothing, with no message to the user.
        mTransmitSubjectBean.getSubjectId()?.let {
            mPresenter.submit(it, theMessage)
        }
    }

    private fun wrapImageTag(content: String): String {
        var theContent = content
        // The position is taken before the photo check, and -1 means the text has no "//@" forward
        // chain.
        val pos = theContent.indexOf("//@")

        if (mPhotoList.size > 0) {
            val photo = mPhotoList[0]
            // The tag uses the photo's fileName, not its compressed local path.
            val imgTag = "<upload_image file_name=\"" + photo.fileName + "\"></upload_image>"

            if (pos != -1) {
                // replaceFirst() rewrites only the first "//@", so the image tag sits ahead of the
                // quoted forward chain. For example, "hi//@a: x" becomes "hi<upload_image
                // …></upload_image>//@a: x". With no "//@", the tag is appended at the end.
                theContent = theContent.replaceFirst("//@", imgTag + "//@")
            } else {
                theContent += imgTag
            }
        }

        return theContent
    }

    override fun onResume() {
        super.onResume()
        // A deleted subject never builds the keyboard.
        if (::emojiKeyboard.isInitialized) emojiKeyboard.resume()
    }

    override fun refresh() {
        // The count-change event goes out on the channel named after the CountChangeEvent class,
        // with this subject's id and 0.
        LiveDataBus.get().with(CountChangeEvent::class.java.name, CountChangeEvent::class.java)
                .postValue(CountChangeEvent(mTransmitSubjectBean.getSubjectId(), 0))
        KeyboardUtils.hideKeyboard(this, normal_content_et)
        showToast("转发动态成功~")
        // The screen closes only after a successful submit. Failed submits keep the user on this
        // screen.
        finish()
    }

}
