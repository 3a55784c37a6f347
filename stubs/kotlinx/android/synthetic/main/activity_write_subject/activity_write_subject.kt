// Stands in for the kotlin-android-extensions synthetic views of layout activity_write_subject.
package kotlinx.android.synthetic.main.activity_write_subject

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.GridView
import com.misavan.android.kkbuluo.R
import com.misavan.android.lib.commonbusiness.weibo.writesubject.WriteSubjectEditTextView
import com.misavan.android.lib.commonbusiness.widget.simplegame.SimpleGameLayout

/**
 * Each access runs findViewById again and throws on an absent id; the plugin caches views and
 * gives null.
 */
val Activity.normal_content_et: WriteSubjectEditTextView get() = findViewById(R.id.normal_content_et)!!
val Activity.photo_gv: GridView get() = findViewById(R.id.photo_gv)!!
val Activity.add_emoj_cb: CheckBox get() = findViewById(R.id.add_emoj_cb)!!
val Activity.emoj_layout: FrameLayout get() = findViewById(R.id.emoj_layout)!!
val Activity.content_view: View get() = findViewById(R.id.content_view)!!
val Activity.fl_game: FrameLayout get() = findViewById(R.id.fl_game)!!
val Activity.simpleGameLayout: SimpleGameLayout get() = findViewById(R.id.simpleGameLayout)!!
