/*
 * Sets up the contacts screen. The title bar's right button toggles an add popup anchored to the
 * clicked view. The search row passes control to the embedded contacts fragment, which starts the
 * search.
 */
package com.misavan.android.kkbuluo.mine.contact

import com.misavan.android.kkbuluo.R
import com.misavan.android.kkbuluo.widget.AddPopupWindow
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import app.ui.util.getDrawableCompat
import kotlinx.android.synthetic.main.activity_contacts.*

class ContactsActivity : BaseCommonActivity() {

    companion object {}

    override fun getLayoutResID() = R.layout.activity_contacts

    override fun initView() {
        setTitle("通讯录")

        mRightButton.background = getDrawableCompat(R.drawable.ic_connvication_add)

        mRightButton.setOnClickListener {
            AddPopupWindow(this).toggle(it)
        }

        rl_contacts_search.setOnClickListener {
            // The cast throws if no fragment has this id or if it is of another type.
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_contacts) as MineContactsFragment
            fragment.startContactsSearch()
        }
    }
}
