package de.ralmetra.designsystem.core.atom

import androidx.compose.runtime.Composable

/**
 * DefaultAction does nothing when invoked; DefaultSize is 64f.
 */
object PdfDefaults {
    val DefaultSize = 64f
    val DefaultAction: () -> Unit = {}

    // Each page is described by its number, counted from 1.
    val DefaultContextMenu: @Composable (Int) -> String = { page -> "${page + 1}" }
}
