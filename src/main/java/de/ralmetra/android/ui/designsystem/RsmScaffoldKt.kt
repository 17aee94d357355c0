package de.ralmetra.android.ui.designsystem

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: providing a new value recomposes the whole subtree below the provider. The default
 * is the RsmScaffoldDefaults object itself.
 */
val LocalRsmScaffoldDefaults: ProvidableCompositionLocal<RsmScaffoldDefaults> =
    staticCompositionLocalOf { RsmScaffoldDefaults }

/**
 * Defaults of the Rsm scaffold, provided through LocalRsmScaffoldDefaults.
 */
object RsmScaffoldDefaults
