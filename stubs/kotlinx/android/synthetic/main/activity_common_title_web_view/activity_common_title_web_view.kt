// Stands in for the kotlinx.android.synthetic view properties of layout activity_common_title_web_view.
package kotlinx.android.synthetic.main.activity_common_title_web_view

import android.app.Activity
import com.misavan.android.kkbuluo.R
import com.misavan.android.lib.webview.view.X5WebView

val Activity.common_web_view: X5WebView get() = findViewById<X5WebView>(R.id.common_web_view)!!
