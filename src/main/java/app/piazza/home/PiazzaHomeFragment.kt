/*
 * Hosts a three-page pager of fragments with a row of three selectable tab views kept in step with
 * it. initView wires the write button and marks the first tab; loadData, which the lazy-loading
 * base class runs, attaches the adapter and links tab clicks and page changes both ways. A
 * successful return from the write screen jumps back to the first page and refreshes that page's
 * list. The fragments list, tab titles and tab views share one index order.
 */
package app.piazza.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.widget.ImageView
import app.R
import com.android.library.ui.adapter.TabFragmentPagerAdapter
import com.android.library.ui.fragment.LibraryBaseFragment
import com.misavan.android.lib.commonbusiness.lazyfragment.LazyFragment
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt.getUserId
import com.misavan.android.lib.commonbusiness.weibo.ui.writesubject.WriteSubjectActivity
import com.misavan.android.lib.commonbusiness.widget.SelectTextView

class PiazzaHomeFragment : LazyFragment() {

    private val tabTitles = arrayOf("关注", "热门", "推荐")

    /**
     * Built once on first use, so the adapter and onActivityResult work on the same instances.
     * Index 0 has to stay PiazzaStarFragment because onActivityResult casts it.
     */
    private val fragments: List<LibraryBaseFragment> by lazy {
        listOf(PiazzaStarFragment(), PiazzaRecommendFragment(), PiazzaFollowListFragment())
    }
    /**
     * Order must match the pager pages, since tab i opens page i. Looked up in the current view on
     * each use, which has to come after the view exists.
     */
    private val tabViews: Array<SelectTextView>
        get() = arrayOf(view!!.findViewById<SelectTextView>(R.id.tag_piazza_start),
            view!!.findViewById<SelectTextView>(R.id.tag_hot),
            view!!.findViewById<SelectTextView>(R.id.tag_recommend))

    override fun getLayoutId(): Int {
        return R.layout.fragment_piazza_home
    }

    override fun initView() {
        val izv =  view!!.findViewById<ImageView>(R.id.iv_write_subject)
        izv.setOnClickListener {
            val intent = Intent(mContext, WriteSubjectActivity::class.java)
            // Request code 66 has to match the check in onActivityResult, which refreshes the list
            // only for this code.
            startActivityForResult(intent, 66)
        }
        // Marks the first tab at start so the highlight matches the pager's initial page 0.
        tabViews[0].isSelected = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // lazy loading is enabled only when no user id is stored
        setLazyEnabled(getUserId().isEmpty())
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // Any successful result, whatever its request code, moves the pager to page 0. Only
            // request 66 also reloads that page's list.
            view!!.findViewById<ViewPager>(R.id.viewpager_square).currentItem = 0
            if (requestCode == 66) {
                val fragment = fragments[0]
                val piazzaStarFragment = fragment as PiazzaStarFragment
                piazzaStarFragment.refreshDynamicList()

            }


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun loadData() {
        view!!.findViewById<ViewPager>(R.id.viewpager_square).adapter = TabFragmentPagerAdapter(childFragmentManager, fragments, tabTitles)
        // With three pages, a limit of 3 keeps every page alive rather than recreating pages on
        // swipe.
        view!!.findViewById<ViewPager>(R.id.viewpager_square).offscreenPageLimit = 3
        for (i in tabViews.indices) {
            // A click only moves the pager. The highlight then changes in onPageSelected.
            tabViews[i].setOnClickListener {
                view!!.findViewById<ViewPager>(R.id.viewpager_square).currentItem = i
            }
        }
        //ViewPager切换监听
        view!!.findViewById<ViewPager>(R.id.viewpager_square).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Leaves exactly one tab selected. For position 1, tabs 0 and 2 are cleared and
                // tab 1 is set.
                for (i in (tabViews.indices)) {
                    val view = tabViews[i]
                    view.isSelected = i == position
                }
            }
        })
    }
}
