package de.ralmetra.android.ui.designsystem.datetime

import androidx.compose.runtime.staticCompositionLocalOf
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.datetime.TimeProvider
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Default is today's date in the system time zone, computed once on first unprovided read.
 */
val dateNow = staticCompositionLocalOf {
    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
}

/**
 * The clock the design system reads the current time from; RsmTheme provides it.
 */
val LocalTimeProvider = staticCompositionLocalOf<TimeProvider> { SystemTimeProvider }
