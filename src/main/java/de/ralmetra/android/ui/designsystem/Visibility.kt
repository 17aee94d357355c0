/*
 * Adds a Modifier extension that passes callback on to onFirstVisible by name and returns the
 * resulting Modifier.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible

public fun Modifier.onFirstVisible(callback: () -> Unit): Modifier {
    return onFirstVisible(callback = callback)
}
