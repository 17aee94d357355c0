package de.ralmetra.designsystem.core.atom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.ralmetra.designsystem.RsmColor

/**
 * Composable for displaying product category flags with custom icons
 *
 * @param content Composable that renders the icon/image
 * @param text The text to display next to the icon
 * @param modifier Modifier for customizing the Row container
 */
@Composable
fun ProductFlag(
    content: @Composable () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
) {
    // Icon then text, vertically centred, 4 dp apart.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        modifier = modifier,
    ) {
        content()
        // The colour is fixed to Graphite and ignores the surrounding content colour; only the
        // label style comes from the theme.
        Text(
            text = text,
            color = RsmColor.Graphite,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
