// Stands in for the kotlinx.android.synthetic view properties of layout fragment_game_home.
package kotlinx.android.synthetic.main.fragment_game_home

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import com.misavan.android.kkbuluo.R

val Fragment.rv_game_tag: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rv_game_tag)!!
val Fragment.viewpager_game_home: ViewPager get() = view!!.findViewById<ViewPager>(R.id.viewpager_game_home)!!
