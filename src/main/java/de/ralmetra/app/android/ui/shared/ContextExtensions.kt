package de.ralmetra.app.android.ui.shared

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import de.ralmetra.app.android.business.AdIdInfoSupplier

/**
 * Recycle is suppressed because the array is always recycled in the finally block. The block must
 * not keep the TypedArray after it returns.
 */
@SuppressLint("Recycle")
inline fun Context.withTypedArray(
    @StyleRes resId: Int,
    @StyleableRes attrs: IntArray,
    block: TypedArray.() -> Unit
) {
    val typedArray = obtainStyledAttributes(resId, attrs)
    try {
        typedArray.block()
    } finally {
        typedArray.recycle()
    }
}

/**
 * Unwraps ContextWrapper layers until a ComponentActivity is found. Returns null when no layer is
 * one, as for the application context.
 */
val Context.componentActivity: ComponentActivity?
    get() {
        var mContext = this

        while (mContext is ContextWrapper) {
            if (mContext is ComponentActivity) {
                return mContext
            }

            mContext = mContext.baseContext
        }

        return null
    }

/** Reads the advertising id through Play services; it blocks, so it is called off the main thread. */
val Context.adIdInfoSupplier: AdIdInfoSupplier
    get() = AdIdInfoSupplier { AdvertisingIdClient.getAdvertisingIdInfo(this) }

fun Context.getDrawableCompat(@DrawableRes drawableResId: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, drawableResId, theme)

val Context.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

/**
 * Taken from the application context so the WifiManager does not hold on to an activity.
 */
inline val Context.wifiManager: WifiManager
    get() = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

/**
 * The fragment manager of the fragment holding this view, else of its activity; null when the view
 * sits in neither (then no dialog can be shown from it).
 */
fun View.findFragmentManager(): FragmentManager? =
    runCatching { FragmentManager.findFragmentManager(this) }.getOrNull()
