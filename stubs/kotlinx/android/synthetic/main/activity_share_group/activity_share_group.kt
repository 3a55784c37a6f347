// Stands in for the kotlinx.android.synthetic view properties of layout activity_share_group.
package kotlinx.android.synthetic.main.activity_share_group

import android.app.Activity
import com.android.library.View.RecyclerView.PullRecyclerView
import com.misavan.android.kkbuluo.R

val Activity.rv_groups: PullRecyclerView get() = findViewById<PullRecyclerView>(R.id.rv_groups)!!
