/*
 * Shows a row of tags above a ViewPager of game pages. initView sets up the horizontal tag list
 * and requests the tab set. A successful GAME_INDEX_SHOW_TAB_QUERY reply is stored in tabs, and
 * setupTabs then builds one GameWebFragment per tab code. A GameTabChangeEvent from the event bus
 * jumps the pager to the page whose code matches. A successful query must set tabs before any
 * event arrives.
 */
package com.misavan.android.lib.game.h5

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import app.ui.util.logDebug
import app.game.login.GameApiEndpoint
import app.game.login.R
import app.game.login.ThirdLoginCallback
import com.android.library.net.http.HttpRequest
import com.android.library.ui.adapter.TabFragmentPagerAdapter
import com.android.library.net.callback.BaseRequest
import com.misavan.android.lib.commonbusiness.login.SdkInfoHelper
import com.misavan.android.lib.commonbusiness.viewutil.ViewUtilsKt.getUserId
import com.misavan.android.lib.game.h5.tabs.GameHomeTabAdapter as GameHomeTagAdapter
import com.misavan.android.lib.game.h5.bean.GameHomeTabBean
import com.misavan.android.lib.kt_commonbusiness.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_game_home.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameHomeFragment : BaseFragment() {

    /**
     * Set only in onSuccess; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var tabs: GameHomeTabBean

    /**
     * Built anew in each setupTabs call, so it holds the current tabs value and the
     * current pager.
     */
    private lateinit var adapter: GameHomeTagAdapter

    override fun bindEvenBus() = true
    override fun getLayoutId() = R.layout.fragment_game_home

    override fun initView() {
        // Horizontal, so the tags scroll in a single row.
        val ll = LinearLayoutManager(mContext)
        ll.orientation = LinearLayoutManager.HORIZONTAL
        rv_game_tag.layoutManager = ll
        loadTabs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GameTabChangeEvent) {
        // Null codes do nothing, and an empty list gives the range 0..-1, so the loop never runs.
        // If the codes are [a, b, c] and the event carries b, the pager moves to page 1 with no
        // animation. When codes repeat, the last match wins.
        tabs.tabCodes?.let { tabCodes ->
            for (index in 0..(tabCodes.size - 1)) {
                val code = tabCodes[index]
                if (code == event.tabCode) {
                    viewpager_game_home.setCurrentItem(index, false)
                }
            }
        }
    }

    override fun onSuccess(request: BaseRequest, result: Any) {
        when (request.endpoint) {
            GameApiEndpoint.GAME_INDEX_SHOW_TAB_QUERY -> {
                if (result is GameHomeTabBean) {
                    val userId = getUserId()
                    // A user id with an empty SDK game token resumes the third-party session
                    // before the tabs are built.
                    if (userId.isNotEmpty()
                            && SdkInfoHelper.getInstance().gameToken.isNullOrEmpty()) {
                        ThirdLoginCallback().onSessionResumed()
                    }
                    tabs = result
                    logDebug(result.toString())
                    setupTabs()
                }
            }
        }
    }

    private fun loadTabs() {
        val r = HttpRequest(GameApiEndpoint.GAME_INDEX_SHOW_TAB_QUERY, true)
        r.type = GameHomeTabBean::class.java
        mHttpHelper.send(r)
    }

    private fun setupTabs() {
        adapter = GameHomeTagAdapter(tabs, viewpager_game_home)
        rv_game_tag.adapter = adapter
        val fragments = ArrayList<Fragment>()
        // If tabCodes is null, the tag adapter is still set, but the pager gets no adapter and no
        // listener.
        tabs.tabCodes?.let { tabCodes ->
            for (code in tabCodes) {
                fragments.add((GameWebFragment.Companion).newInstance(code))
            }
            // Name i is used as the title of the page for code i, so the two lists must stay in
            // the same order.
            viewpager_game_home.adapter =
                    TabFragmentPagerAdapter(childFragmentManager, fragments, tabs.tabNames?.toTypedArray())
            // With 4 tag items the limit is 3, so every page other than the current one stays
            // retained.
            viewpager_game_home.offscreenPageLimit = adapter.itemCount - 1
            viewpager_game_home.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {
                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                }

                override fun onPageSelected(p0: Int) {
                    // Redraws the tag row on each page change, since the adapter was built with
                    // this pager.
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }
}
