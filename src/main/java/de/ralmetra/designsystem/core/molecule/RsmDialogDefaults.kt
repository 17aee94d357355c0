/*
 * Holds dialog defaults: DialogProperties with default values, used by RsmDialog, and a corner
 * radius.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.ui.window.DialogProperties

object RsmDialogDefaults {
    val properties = DialogProperties()
    val cornerRadius = 12f
}
