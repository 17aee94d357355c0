/*
 * Defines the app's light Material 3 color scheme from RsmColor values and a theme wrapper that
 * applies it with the shared typography. The wrapper also installs RsmUriHandler for link opening
 * and sets bodyMedium as the default text style. The nesting order matters: MaterialTheme is
 * outermost so everything inside sees its colors and typography.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler

/**
 * Only this light scheme is ever passed to MaterialTheme, so the app looks the same in system dark
 * mode. Several role pairs share a color, for example primary and primaryContainer are both
 * silverGrey on white.
 */
val colorScheme =
    lightColorScheme(
        primary = RsmColor.silverGrey,
        onPrimary = RsmColor.white,
        primaryContainer = RsmColor.silverGrey,
        onPrimaryContainer = RsmColor.white,
        inversePrimary = RsmColor.silverGrey,
        secondary = RsmColor.lightSilver,
        onSecondary = RsmColor.white,
        secondaryContainer = RsmColor.lightSilver,
        onSecondaryContainer = RsmColor.white,
        tertiary = RsmColor.green,
        onTertiary = RsmColor.white,
        tertiaryContainer = RsmColor.green,
        onTertiaryContainer = RsmColor.white,
        background = RsmColor.white,
        onBackground = RsmColor.darkGreen,
        surface = RsmColor.white,
        onSurface = RsmColor.darkGreen,
        surfaceVariant = RsmColor.softWhite,
        onSurfaceVariant = RsmColor.darkGreen,
        surfaceTint = RsmColor.silverGrey,
        inverseSurface = RsmColor.darkGreen,
        inverseOnSurface = RsmColor.white,
        error = RsmColor.greyBlue,
        onError = RsmColor.white,
        errorContainer = RsmColor.offWhite,
        onErrorContainer = RsmColor.silverGrey,
        outline = RsmColor.paleGrey,
        outlineVariant = RsmColor.lightGrey,
        scrim = Color.Black,
    )

@Composable
fun RsmTheme(content: @Composable () -> Unit) {
    androidx.compose.material3.MaterialTheme(colorScheme = colorScheme, typography = typography) {
        // Any composable inside that reads LocalUriHandler.current gets an RsmUriHandler. Links
        // then start activities from this composition's Context instead of Compose's default
        // handler.
        CompositionLocalProvider(LocalUriHandler provides RsmUriHandler(LocalContext.current)) {
            // Text without an explicit style inherits bodyMedium, which is 14sp Sunari Normal with
            // an 18sp line height.
            ProvideTextStyle(typography.bodyMedium) {
                content()
            }
        }
    }
}
