// Stands in for the kotlin-android-extensions synthetic views of layout activity_transmit_subject.
package kotlinx.android.synthetic.main.activity_transmit_subject

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.misavan.android.kkbuluo.R
import com.misavan.android.lib.commonbusiness.weibo.writesubject.WriteSubjectEditTextView

/**
 * Each access runs findViewById again, while the plugin caches views; an id absent from the layout
 * throws here, where the plugin gives null.
 */
val Activity.normal_content_et: WriteSubjectEditTextView get() = findViewById(R.id.normal_content_et)!!
val Activity.transCard_container_layout: View get() = findViewById(R.id.transCard_container_layout)!!
val Activity.transCard_delete_layout: View get() = findViewById(R.id.transCard_delete_layout)!!
val Activity.transform_iv: ImageView get() = findViewById(R.id.transform_iv)!!
val Activity.transform_title: TextView get() = findViewById(R.id.transform_title)!!
val Activity.transform_content: TextView get() = findViewById(R.id.transform_content)!!
val Activity.rl_transmit_image: RelativeLayout get() = findViewById(R.id.rl_transmit_image)!!
val Activity.iv_transmit_image: ImageView get() = findViewById(R.id.iv_transmit_image)!!
val Activity.iv_transmit_image_close: ImageView get() = findViewById(R.id.iv_transmit_image_close)!!
val Activity.iv_add_pic: ImageView get() = findViewById(R.id.iv_add_pic)!!
val Activity.iv_add_emoji: ImageView get() = findViewById(R.id.iv_add_emoji)!!
val Activity.emoj_layout: FrameLayout get() = findViewById(R.id.emoj_layout)!!
val Activity.content_view: View get() = findViewById(R.id.content_view)!!
