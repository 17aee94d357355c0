/*
 * Turns a Material 3 snackbar into the design system's snackbar for its style, passing along the
 * message.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

@Composable
fun RsmSnackbarContent(data: SnackbarData) {
    val visuals = data.visuals
    // Visuals of any other type render nothing.
    if (visuals !is RsmSnackbarVisuals) return

    // InfoHighEmphasis is a class that carries an icon, so it is matched by type, while the other
    // styles are matched as single objects.
    when (val style = visuals.style) {
        SnackbarStyle.Error -> ErrorSnackbar(text = visuals.message)
        SnackbarStyle.Info -> InfoSnackbar(text = visuals.message)
        is SnackbarStyle.InfoHighEmphasis ->
            InfoHighEmphasisSnackbar(
                text = visuals.message,
                icon = style.icon,
            )

        SnackbarStyle.Success -> SuccessSnackbar(text = visuals.message)
    }
}
