/*
 * Lays out a bold headline over a body text in a column that takes the row's remaining width. The
 * optional end content sits vertically centred after it.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A bold headline over a body text, with optional content (e.g. a button) at the end of the row.
 */
@Composable
fun ListItem(
    headline: String,
    body: String,
    modifier: Modifier = Modifier,
    endContent: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) measures the end content first and gives the text what is left, so long text
        // wraps instead of pushing the end content out.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = headline, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            Text(text = body, style = MaterialTheme.typography.bodyMedium)
        }
        // With no end content the row has a single child, so spacedBy adds no trailing 8 dp gap.
        endContent?.invoke()
    }
}
