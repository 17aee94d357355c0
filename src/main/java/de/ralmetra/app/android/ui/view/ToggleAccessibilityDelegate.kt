/*
 * Replaces the accessibility text of one toggle option with a localized description chosen by
 * whether that option is selected and formatted with its label; RalmetraToggle installs a fresh
 * instance per option on every state change.
 */
package de.ralmetra.app.android.ui.view

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import de.ralmetra.app.android.R

internal class ToggleAccessibilityDelegate(
private val toggle: RalmetraToggle<*>,
private val selected: Boolean,
private val label: String
) : View.AccessibilityDelegate() {

override fun onInitializeAccessibilityNodeInfo(
host: View,
info: AccessibilityNodeInfo
) {
// Runs first so the default node info is filled before its text is overwritten.
super.onInitializeAccessibilityNodeInfo(host, info)
// Description for the selected or not selected option, formatted with its label
info.text = toggle.context.getString(
if (selected) {
R.string.toggle_option_selected_description
} else {
R.string.toggle_option_not_selected_description
},
label
)
}
}
