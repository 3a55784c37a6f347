// Stands in for the kotlinx.android.synthetic view properties of layout activity_create_group.
package kotlinx.android.synthetic.main.activity_create_group

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import com.misavan.android.kkbuluo.R

/**
 * Each access runs findViewById; the plugin caches found views.
 */
val Activity.create_groupname: EditText get() = findViewById<EditText>(R.id.create_groupname)
val Activity.img_Group_portrait: ImageView get() = findViewById<ImageView>(R.id.img_Group_portrait)
val Activity.et_memo: EditText get() = findViewById<EditText>(R.id.et_memo)
