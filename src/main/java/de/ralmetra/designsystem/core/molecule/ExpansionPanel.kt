@file:JvmName("ExpansionPanelKt")

package de.ralmetra.designsystem.core.molecule

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The tracking of expansion panels below; a screen provides its own, else nothing is tracked.
 */
val LocalExpansionPanelTrackingBehaviour: ProvidableCompositionLocal<ExpansionPanelTrackingBehaviour> =
    staticCompositionLocalOf { ExpansionPanelNoOpTrackingBehaviour() }
