/*
 * Defines the app's light Material 3 color scheme from RsmColor and the RsmTheme composable, which
 * installs that scheme together with the shared typography and a TimeProvider. Content reaches the
 * colors and text styles through MaterialTheme and the time source through LocalTimeProvider.
 * Passing another TimeProvider changes only what LocalTimeProvider yields to that content.
 */
package de.ralmetra.designsystem

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.CompositionLocalProvider
import de.ralmetra.android.ui.designsystem.datetime.LocalTimeProvider
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.datetime.TimeProvider

/**
 * Each container slot repeats its base color and inversePrimary repeats primary, so a component
 * switched between these roles keeps its fill; slots not named here keep lightColorScheme's
 * defaults.
 */
private val colorScheme = lightColorScheme(

    primary = RsmColor.Primary,
    onPrimary = RsmColor.White,
    primaryContainer = RsmColor.Primary,
    onPrimaryContainer = RsmColor.White,
    secondary = RsmColor.Secondary,
    onSecondary = RsmColor.White,
    secondaryContainer = RsmColor.Secondary,
    onSecondaryContainer = RsmColor.White,
    tertiary = RsmColor.Tertiary,
    onTertiary = RsmColor.White,
    tertiaryContainer = RsmColor.Tertiary,
    onTertiaryContainer = RsmColor.White,
    background = RsmColor.White,
    onBackground = RsmColor.Onyx,
    surface = RsmColor.White,
    onSurface = RsmColor.Onyx,
    surfaceVariant = RsmColor.Linen,
    onSurfaceVariant = RsmColor.Onyx,
    surfaceTint = RsmColor.Primary,
    inverseSurface = RsmColor.Onyx,
    inverseOnSurface = RsmColor.White,
    inversePrimary = RsmColor.Primary,
    error = RsmColor.Rose,
    onError = RsmColor.White,
    errorContainer = RsmColor.Snow,
    onErrorContainer = RsmColor.Primary,
    outline = RsmColor.Fog,
    outlineVariant = RsmColor.Mist,
    scrim = Color.Black,
)

/**
 * Wraps content first in MaterialTheme, with the given scheme and the shared typography, then in
 * LocalTimeProvider, which receives timeProvider. Passing another scheme overrides the colors
 * but keeps the typography.
 */
@Composable
fun RsmTheme(
    timeProvider: TimeProvider = SystemTimeProvider,
    scheme: ColorScheme = colorScheme,
    content: @Composable () -> Unit,
) {
    // The provider sits inside MaterialTheme's content lambda, so content sees the theme and
    // timeProvider together.
    MaterialTheme(
        colorScheme = scheme,
        typography = typography,
        content = {
            CompositionLocalProvider(
                LocalTimeProvider provides timeProvider,
                content = content
            )
        },
    )
}
