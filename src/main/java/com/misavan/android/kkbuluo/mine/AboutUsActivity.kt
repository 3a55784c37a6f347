/*
 * Shows a fixed-title about screen with a version label made from the app's version name.
 */
package com.misavan.android.kkbuluo.mine

import com.android.library.common.app.AppInfoUtils
import com.misavan.android.kkbuluo.R
import com.misavan.android.lib.kt_commonbusiness.base.BaseCommonActivity
import kotlinx.android.synthetic.main.at_about_us.*

class AboutUsActivity : BaseCommonActivity() {
    override fun getLayoutResID(): Int = R.layout.at_about_us

    override fun initView() {
        setTitle("关于我们")

        // For example, a version name of 1.2.0 is shown as V1.2.0.
        tv_version.text = "V${AppInfoUtils.getVersionName(this)}"
    }
}
