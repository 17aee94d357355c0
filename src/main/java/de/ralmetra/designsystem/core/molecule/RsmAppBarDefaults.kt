/*
 * Gives top app bars a shared back navigation button. It is a 24 dp icon button with the localized
 * back description and a fixed test tag, and it calls the supplied lambda when clicked.
 */
package de.ralmetra.designsystem.core.molecule

import de.ralmetra.designsystem.R

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmIconButton
import de.ralmetra.designsystem.util.testTag

object RsmAppBarDefaults {
    @Composable
    fun NavigationIcon(onNavigationIconClick: () -> Unit) {
        // The auto-mirrored arrow flips in right-to-left layouts. The test tag is a fixed string
        // that UI tests can look up.
        RsmIconButton(
            icon = Icons.AutoMirrored.Default.ArrowBack,
            contentDescription = stringResource(R.string.back),
            onClick = onNavigationIconClick,
            modifier = Modifier.testTag("top_app_bar__navigation_btn"),
            iconSize = 24.dp,
        )
    }
}
