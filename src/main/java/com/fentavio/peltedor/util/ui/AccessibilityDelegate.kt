package com.fentavio.peltedor.util.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Lets [onInitialize] bring a view up to date (e.g. its content description) each time a screen
 * reader asks for it.
 */
internal class AccessibilityDelegate(
    private val onInitialize: (View?) -> Unit
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        onInitialize(host)
        super.onInitializeAccessibilityNodeInfo(host, info)
    }
}
