// Stands in for the kotlinx.android.synthetic view properties of layout at_about_us.
package kotlinx.android.synthetic.main.at_about_us

import android.app.Activity
import android.widget.TextView
import com.misavan.android.kkbuluo.R

val Activity.tv_version: TextView get() = findViewById(R.id.tv_version)
