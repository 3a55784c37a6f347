// Stands in for the kotlinx.android.synthetic view properties of layout activity_qr_code.
package kotlinx.android.synthetic.main.activity_qr_code

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.misavan.android.kkbuluo.R

/**
 * Each access runs findViewById again, unlike the plugin, which caches views per Activity.
 */
val Activity.iv_qr_code_close: ImageView get() = findViewById(R.id.iv_qr_code_close)
val Activity.iv_qr_code_title: ImageView get() = findViewById(R.id.iv_qr_code_title)
val Activity.iv_qr_code: ImageView get() = findViewById(R.id.iv_qr_code)
val Activity.tv_qr_code_title_name: TextView get() = findViewById(R.id.tv_qr_code_title_name)
val Activity.tv_qr_code_title_location: TextView get() = findViewById(R.id.tv_qr_code_title_location)
val Activity.tv_qr_code_hint: TextView get() = findViewById(R.id.tv_qr_code_hint)
val Activity.tv_qr_code_hint2: TextView get() = findViewById(R.id.tv_qr_code_hint2)
val Activity.tv_qr_code_save: TextView get() = findViewById(R.id.tv_qr_code_save)
val Activity.ll_qr_code: LinearLayout get() = findViewById(R.id.ll_qr_code)
