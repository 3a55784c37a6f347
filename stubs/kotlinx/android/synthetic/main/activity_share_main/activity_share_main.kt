// Stands in for the kotlinx.android.synthetic view properties of layout activity_share_main.
package kotlinx.android.synthetic.main.activity_share_main

import android.app.Activity
import android.view.View
import com.android.library.View.RecyclerView.PullRecyclerView
import com.misavan.android.kkbuluo.R

/**
 * Each access runs findViewById; the plugin caches found views.
 */
val Activity.rv_history: PullRecyclerView get() = findViewById<PullRecyclerView>(R.id.rv_history)!!
val Activity.select_friend: View get() = findViewById<View>(R.id.select_friend)!!
val Activity.select_group: View get() = findViewById<View>(R.id.select_group)!!
