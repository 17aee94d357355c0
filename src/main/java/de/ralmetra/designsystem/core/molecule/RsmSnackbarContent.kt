package de.ralmetra.designsystem.core.molecule

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

@Composable
fun RsmSnackbarContent(data: SnackbarData) {
    val visuals = data.visuals
    // Snackbars whose visuals are not RsmSnackbarVisuals render nothing here.
    if (visuals !is RsmSnackbarVisuals) return

    when (val style = visuals.style) {
        SnackbarStyle.Error -> ErrorSnackbar(message = visuals.message)
        SnackbarStyle.Info -> InfoSnackbar(message = visuals.message)
        is SnackbarStyle.InfoHighEmphasis ->
            HighEmphasisSnackbar(
                message = visuals.message,
                icon = style.icon,
            )

        SnackbarStyle.Success -> SuccessSnackbar(message = visuals.message)
    }
}
