/*
 * Lists the snackbar appearances as a sealed set, so SnackbarHost's when covers all four without
 * an else. Only InfoHighEmphasis carries an icon slot, which defaults to the filled Info icon.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

sealed interface SnackbarStyle {
    data object Success : SnackbarStyle
    data object Error : SnackbarStyle
    data object Info : SnackbarStyle

    data class InfoHighEmphasis(
        val icon: @Composable () -> Unit = { Icon(Icons.Filled.Info, contentDescription = null) },
    ) : SnackbarStyle

    companion object
}
