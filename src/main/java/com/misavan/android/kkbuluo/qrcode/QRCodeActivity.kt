/*
 * Displays the QR code card for a user, group or guild. Callers open it through start, which
 * stores id and type as extras. initView sends a QrCodeQueryRequest. onSuccess fills the header
 * for that type and draws the base64 code image. Saving the card first requires write-storage
 * permission.
 */
package com.misavan.android.kkbuluo.qrcode

import android.Manifest
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.View
import com.android.library.net.callback.BaseRequest
import com.android.library.tools.ImageLoader.base.ImageLoader
import com.jakewharton.rxbinding2.view.RxView
import com.misavan.android.kkbuluo.R
import com.misavan.android.kkbuluo.qrcode.bean.QRCodeDataBean
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import app.ui.util.toast
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_qr_code.*

class QRCodeActivity : BaseCommonActivity() {

    companion object {

        fun start(activity: Context, id: String, type: String) {
            val intent = Intent(activity, QRCodeActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    // Read from the extra on first use. NONE skips locking, so only one thread should touch it.
    private val id by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("id")
    }

    private val type by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("type")
    }

    private fun showCodeInfo(bean: QRCodeDataBean) {
        bean.logoUrl?.let {
            val request = ImageLoader.getInstance().load(it)
            request.circle(true)
            request.into(iv_qr_code_title)
        }

        // Any type other than these three leaves the name, hints and location as the layout
        // defines them.
        when (type) {
            "USER" -> {
                tv_qr_code_title_name.text = bean.userName
                tv_qr_code_hint.text = "扫描二维码，查看个人主页"

                // Any sex value except M, including null, gets the female icon. The !! throws if
                // the drawable cannot be resolved.
                val sex = ContextCompat.getDrawable(mContext, if (bean.sex == "M")
                    R.drawable.ic_sex_m
                else
                    R.drawable.ic_sex_f)!!

                tv_qr_code_title_name.setCompoundDrawablesWithIntrinsicBounds(null, null, sex, null)

                tv_qr_code_title_location.visibility = View.VISIBLE
                tv_qr_code_title_location.text = bean.profile ?: "未知"
            }

            "GROUP" -> {
                tv_qr_code_title_name.text = bean.groupName
                tv_qr_code_hint.text = "扫描二维码，查看群主页"
                tv_qr_code_hint2.visibility = View.VISIBLE
                // Only groups show this second hint, built from the expiry fields of the nested
                // qrCode object.
                tv_qr_code_hint2.text = "该二维码${bean.qrCode.expireDays}天内（${bean.qrCode.expireTime}前）有效"

                tv_qr_code_title_location.visibility = View.GONE
            }

            "GUILD" -> {
                tv_qr_code_title_name.text = bean.guildName
                tv_qr_code_hint.text = "扫描二维码，查看公会号主页"

                tv_qr_code_title_location.visibility = View.GONE
            }
        }
    }

    override fun getLayoutResID() = R.layout.activity_qr_code

    private val rxPermissions by lazy {
        RxPermissions(this)
    }

    override fun initView() {
        hideTitle()

        // Querying with id and type triggers their first lazy read from the intent.
        mHttpHelper = QrCodeQueryRequest(this)
        (mHttpHelper as QrCodeQueryRequest).query(id, type)

        iv_qr_code_close.setOnClickListener {
            finish()
        }

        // On each tap, permission is checked first. If granted, the message QrCodeUtils returns
        // after saving ll_qr_code as an image is toasted. Otherwise the denial string is toasted.
        addDispose(RxView.clicks(tv_qr_code_save).compose(rxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE)).subscribeBy(onNext = {
            if (it)
                toast(QrCodeUtils.saveViewAsImage(ll_qr_code))
            else
                toast(R.string.storage_permission_denied_to_save_pic)
        }))
    }

    override fun onSuccess(request: BaseRequest, result: Any?) {
        if (result is QRCodeDataBean) {
            showCodeInfo(result)

            QrCodeUtils.showBase64Image(result.qrCode.qrCode, iv_qr_code)
        }
    }
}
