// Stands in for the kotlinx.android.synthetic view properties of layout activity_contacts.
package kotlinx.android.synthetic.main.activity_contacts

import android.app.Activity
import android.widget.RelativeLayout
import com.misavan.android.kkbuluo.R

val Activity.rl_contacts_search: RelativeLayout get() = findViewById(R.id.rl_contacts_search)
