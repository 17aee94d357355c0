/*
 * Lays out a list of text flags as pill-shaped chips that wrap onto a new line when the row runs
 * out of width. Each flag becomes a circle-shaped Surface holding centred body2 text, with 8dp
 * between chips both across and down.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun FlagsRow(
    flags: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An empty list draws an empty FlowRow. The chips are not keyed, so duplicate strings are
        // each drawn.
        flags.fastForEach { flag: String ->
            Surface(
                shape = CircleShape,
                color = MaterialTheme.colors.surface,
                contentColor = MaterialTheme.colors.onSurface,
            ) {
                // The 12dp side padding keeps one-line text clear of the CircleShape's rounded
                // ends. The colour is set on both the Surface and the Text, and the Text's own
                // onSurface is the one applied to the glyphs.
                Text(
                    text = flag,
                    modifier =
                        Modifier
                            .padding(
                                vertical = 8.dp,
                                horizontal = 12.dp,
                            ),
                    style = MaterialTheme.typography.body2,
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
