// Stands in for the kotlinx.android.synthetic view properties of layout activity_home_page_user.
package kotlinx.android.synthetic.main.activity_home_page_user

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.misavan.android.kkbuluo.R

/**
 * Every property here runs findViewById again on each access, while the Kotlin Android Extensions
 * plugin caches each found view per Activity.
 */
val Activity.iv_homepage_icon: ImageView get() = findViewById<ImageView>(R.id.iv_homepage_icon)
val Activity.tv_homepage_username: TextView get() = findViewById<TextView>(R.id.tv_homepage_username)
val Activity.rl_homepage_authentication: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_homepage_authentication)
val Activity.tv_homepage_edit: TextView get() = findViewById<TextView>(R.id.tv_homepage_edit)
val Activity.tv_homepage_see_all_group: TextView get() = findViewById<TextView>(R.id.tv_homepage_see_all_group)
val Activity.rc_my_groups: RecyclerView get() = findViewById<RecyclerView>(R.id.rc_my_groups)
val Activity.tv_homepage_add_focus: TextView get() = findViewById<TextView>(R.id.tv_homepage_add_focus)
val Activity.tv_homepage_desc: TextView get() = findViewById<TextView>(R.id.tv_homepage_desc)
val Activity.tv_homepage_focus_num: TextView get() = findViewById<TextView>(R.id.tv_homepage_focus_num)
val Activity.tv_homepage_fans_num: TextView get() = findViewById<TextView>(R.id.tv_homepage_fans_num)
val Activity.tv_homepage_comment_num: TextView get() = findViewById<TextView>(R.id.tv_homepage_comment_num)
val Activity.tv_homepage_re_send_num: TextView get() = findViewById<TextView>(R.id.tv_homepage_re_send_num)
val Activity.tv_homepage_liked_num: TextView get() = findViewById<TextView>(R.id.tv_homepage_liked_num)
val Activity.ll_my_group: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_my_group)
val Activity.tv_homepage_chat: ImageView get() = findViewById<ImageView>(R.id.tv_homepage_chat)
