@file:JvmName("ContextExtKt")

package de.ralmetra.toolbox.android.content

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity

/** The display metrics of this context's resources. */
fun Context.displayMetrics(): DisplayMetrics = resources.displayMetrics

/** The drawable of [drawableResId] in [context]'s theme; null when the resource has none. */
fun getDrawableCompat(@DrawableRes drawableResId: Int, context: Context): Drawable? =
    AppCompatResources.getDrawable(context, drawableResId)

/** The activity this context belongs to, unwrapping ContextWrappers; null outside an activity. */
val Context.activity: AppCompatActivity?
    get() = findContext()

/** The activity this context belongs to, unwrapping ContextWrappers; null outside an activity. */
fun Context.findActivity(): Activity? = findContext()

/** The FragmentActivity this context belongs to; throws when the context has none. */
fun Context.findFragmentActivity(): FragmentActivity =
    findContext() ?: throw IllegalStateException("Context $this is not part of a FragmentActivity")

private inline fun <reified T : Context> Context.findContext(): T? {
    var current: Context? = this
    while (current != null) {
        if (current is T) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}
