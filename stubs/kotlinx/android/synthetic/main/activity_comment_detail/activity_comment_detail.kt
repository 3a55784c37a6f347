// Stands in for the kotlin-android-extensions synthetic views of layout activity_comment_detail.
package kotlinx.android.synthetic.main.activity_comment_detail

import android.app.Activity
import android.widget.RelativeLayout
import com.misavan.android.kkbuluo.R

/**
 * Looks the view up on every read, unlike the plugin, which caches found views per activity.
 */
val Activity.rl_comment_detail_bottom: RelativeLayout get() = findViewById(R.id.rl_comment_detail_bottom)!!
