/*
 * Returns a throttler remembered per enabled flag: a new one from Throttler.create() when enabled,
 * NoopThrottler otherwise, replaced whenever the flag flips.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.ralmetra.toolbox.android.view.Throttler

@Composable
internal fun rememberThrottler(enabled: Boolean): Throttler {
    return remember(enabled) { if (enabled) Throttler.create() else NoopThrottler }
}
