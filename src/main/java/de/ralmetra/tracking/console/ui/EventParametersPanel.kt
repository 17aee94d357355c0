/*
 * Renders one event's parameters as a two-column name/value table, offset by the leading and
 * trailing weights that the fragment supplies. When the event has no parameters, only the spacing
 * is drawn.
 */
package de.ralmetra.tracking.console.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.ralmetra.tracking.event.Event

internal class EventParametersPanel(
    private val trackingConsoleFragment: TrackingConsoleFragment,
    private val event: Event
) {
    @Composable
    operator fun invoke() = Row(
        modifier = Modifier.padding(top = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The spacer takes the leading share of the width and the column takes the trailing share.
        // With weights 1 and 3, for example, the table starts a quarter of the way across.
        Spacer(modifier = Modifier.weight(weight = trackingConsoleFragment.leadingWeight))
        Column(
            modifier = Modifier.weight(trackingConsoleFragment.trailingWeight),
            verticalArrangement = Arrangement.spacedBy(space = 4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val parameters = event.parameters
            // The heading is emitted only when there is at least one parameter, so an empty set
            // leaves just the top padding.
            if (parameters.isNotEmpty()) {
                Text(
                    text = "Parameter",
                    style = MaterialTheme.typography.headlineSmall
                )
                parameters.forEach { (key, value) ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Each row splits its own width 40/60 between name and value, independent
                        // of the outer weights.
                        Text(
                            text = key,
                            modifier = Modifier.weight(weight = 0.4f),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Text(
                            text = value?.toString() ?: "",
                            modifier = Modifier.weight(weight = 0.6f),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
