package de.ralmetra.app.android.ui.home

import androidx.compose.ui.focus.FocusManager

/**
 * Clears the current focus.
 */
internal fun clearFocus(
    focusManager: FocusManager
) {
    // With force false, a focused element may refuse to release focus.
    focusManager.clearFocus(false)
}
