// Stands in for the kotlinx.android.synthetic view properties of layout fr_guild_group_list.
package kotlinx.android.synthetic.main.fr_guild_group_list

import android.app.Activity
import com.android.library.View.RecyclerView.PullRecyclerView
import com.misavan.android.kkbuluo.R

val Activity.rv_group_list: PullRecyclerView get() = findViewById<PullRecyclerView>(R.id.rv_group_list)
