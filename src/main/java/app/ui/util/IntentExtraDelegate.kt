/*
 * Backs a String property declared on Intent, such as an extension var, with a string extra of the
 * Intent.
 */
package app.ui.util

import android.content.Intent
import kotlin.reflect.KProperty

/** An Intent string extra as a property; the key defaults to the property's name. */
class IntentExtraDelegate @JvmOverloads constructor(private val key: String? = null) {

    /**
     * A missing extra reads as an empty string, never null.
     */
    operator fun getValue(thisRef: Intent, property: KProperty<*>): String =
        thisRef.getStringExtra(key ?: property.name) ?: ""

    operator fun setValue(thisRef: Intent, property: KProperty<*>, value: String) {
        thisRef.putExtra(key ?: property.name, value)
    }
}
