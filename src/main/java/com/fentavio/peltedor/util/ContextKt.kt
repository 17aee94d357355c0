package com.fentavio.peltedor.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity behind [context], unwrapping context wrappers; null when there is none.
 */
internal fun getActivity(context: Context?): Activity? {
    var current = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/**
 * True when an accessibility service (a screen reader) is on.
 */
internal fun Context.isAccessibilityEnabled(): Boolean =
    (getSystemService(Context.ACCESSIBILITY_SERVICE) as? android.view.accessibility.AccessibilityManager)?.isEnabled == true

/**
 * The boolean the theme gives [attr]; false when the theme doesn't set it.
 */
internal fun Context.resolveBoolean(attr: Int): Boolean {
    val value = android.util.TypedValue()
    return theme.resolveAttribute(attr, value, true) && value.data != 0
}
