package com.fentavio.peltedor.util.ui

import android.view.View

/**
 * Makes the view a single stop for screen readers, read with its content description.
 */
internal fun View.applyAccessibility() {
    isFocusable = true
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
}
