/*
 * Kotlin extensions and top-level functions that compile into one Java class, UiExtensions. Most
 * of them forward. The Int overloads resolve a string resource and reuse the text overloads, and
 * the Fragment ones go through the fragment's context. The image helpers pass the url and options
 * to the shared ImageLoader.
 */
@file:JvmName("UiExtensions")

package app.ui.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.library.toast.ToastUtils
import com.android.library.tools.ImageLoader.base.ImageLoader
import com.android.library.util.Logger
import com.chad.library.adapter.base.BaseViewHolder

// Toasts and small view, image and clipboard helpers shared by the pages.

fun Context.showToast(message: CharSequence?) = ToastUtils.showToast(this, message)

fun Context.showToast(messageRes: Int) = showToast(getString(messageRes))

fun Context.showToastRes(messageRes: Int) = showToast(messageRes)

/**
 * context is null when the fragment isn't attached, and then no toast appears.
 */
fun Fragment.showToast(message: CharSequence?) {
    context?.showToast(message)
}

fun Fragment.showToast(messageRes: Int) {
    context?.showToast(messageRes)
}

/**
 * The extension Context.showToast compiles to a static method with this same signature, so JvmName
 * keeps the two apart; logDebugOf and loadAvatarOn exist for the same reason.
 */
@JvmName("showToastOn")
fun showToast(context: Context, message: CharSequence?) = context.showToast(message)

@JvmName("showToastOn")
fun showToast(context: Context, messageRes: Int) = context.showToast(messageRes)

@JvmName("showToastOn")
fun showToast(fragment: Fragment, message: CharSequence?) = fragment.showToast(message)

@JvmName("showToastOn")
fun showToast(fragment: Fragment, messageRes: Int) = fragment.showToast(messageRes)

fun Context.toast(message: CharSequence?) = showToast(message)

fun Context.toast(messageRes: Int) = showToast(messageRes)

/**
 * The receiver's simple class name is the log tag.
 */
fun Any.log(message: String) = Logger.log(javaClass.simpleName, message)

fun Any.logDebug(message: String) = Logger.debug(javaClass.simpleName, message)

@JvmName("logDebugOf")
fun logDebug(owner: Any, message: String) = owner.logDebug(message)

/** VISIBLE when true, else GONE. */
fun View.setVisible(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun Context.getDrawableCompat(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun ImageView.loadImage(url: String?, circle: Boolean, placeholder: Int) {
    ImageLoader.getInstance().load(url).circle(circle).placeholder(placeholder).into(this)
}

/** Loads the url into the holder's view viewId; placeholder 0 shows none. */
@JvmOverloads
fun loadImage(holder: BaseViewHolder, viewId: Int, url: String?, placeholder: Int = 0) {
    // JvmOverloads gives Java a three-argument form that passes placeholder 0.
    ImageLoader.getInstance().load(url).placeholder(placeholder).into(holder.getView<View>(viewId))
}

/** Loads a portrait (a circle) into the holder's view viewId. */
fun BaseViewHolder.loadAvatar(viewId: Int, url: String?) {
    ImageLoader.getInstance().loadPortrait(url).into(getView<View>(viewId))
}

@JvmName("loadAvatarOn")
fun loadAvatar(holder: BaseViewHolder, viewId: Int, url: String?) = holder.loadAvatar(viewId, url)

/**
 * The four sides are drawable resource ids; 0 leaves that side without a drawable, as
 * setCompoundDrawablesWithIntrinsicBounds does.
 */
fun setDrawables(holder: BaseViewHolder, viewId: Int, left: Int, top: Int, right: Int, bottom: Int) =
    holder.getView<TextView>(viewId).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

fun copyText(context: Context, text: String) {
    // The clip has no label, and the text replaces whatever the clipboard held.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
}
