@file:JvmName("AndroidExtensionsKt")

package de.ralmetra.app.android.ui.shared

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams

/**
 * Always posts, so even on the main thread the runnable runs later, not inline.
 */
fun runOnMainThread(runnable: Runnable) {
    Handler(Looper.getMainLooper()).post(runnable)
}

/**
 * Once laid out, gives every child the width that [width] picks from the measured children; null
 * leaves the widths as they are.
 */
fun ViewGroup.adjustChildrenWidth(width: List<View>.() -> Int?) = doOnLayout {
    val views = children.toList()
    views.width()?.let { common -> views.forEach { it.updateLayoutParams { this.width = common } } }
}
