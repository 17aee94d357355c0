package de.ralmetra.android.ui.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The default duration for throttling interactions.
 */
val ThrottleDuration: Duration = 500.milliseconds

/**
 * Remembers a [Throttler] for the current composition.
 *
 * @param enabled Whether the throttling should be active.
 * @return A [Throttler] instance.
 */
@Composable
fun rememberThrottler(enabled: Boolean): Throttler {
    // Keyed on enabled, so toggling it creates a new ThrottlerImpl or switches to NoopThrottler.
    return remember(enabled) {
        if (enabled) ThrottlerImpl(ThrottleDuration) else NoopThrottler
    }
}
