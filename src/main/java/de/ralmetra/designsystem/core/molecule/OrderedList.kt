package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.R
import kotlinx.collections.immutable.PersistentList

/**
 * Displays a ordered list.
 *
 * @param items The list of strings that containts the items of the list.
 * @param modifier The modifier applied to this composable.
 * @param verticalSpacing The vertical spacing between the items.
 * @param gutterSize The space between the number and the item.
 * @param relativeSize A pair of floats, where the first float defines the relative size of the numbers and the second one
 *  defines the  size of the item list element in the whole item row.
 */
@Composable
fun OrderedList(
    items: PersistentList<String>,
    modifier: Modifier = Modifier,
    verticalSpacing: Arrangement.Vertical = Arrangement.spacedBy(4.dp),
    gutterSize: Arrangement.Horizontal = Arrangement.spacedBy(12.dp),
    relativeSize: Pair<Float, Float> = 0.1f to 0.9f,
) {
    // An empty items list renders an empty Column.
    Column(
        modifier = modifier,
        verticalArrangement = verticalSpacing,
    ) {
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = gutterSize,
            ) {
                // index + 1 numbers items from 1. The right alignment keeps numbers of different
                // widths flush against the gutter.
                Text(
                    text = stringResource(R.string.list_position, index + 1),
                    modifier = Modifier.weight(relativeSize.first),
                    textAlign = TextAlign.End,
                )
                Text(
                    text = item,
                    modifier = Modifier.weight(relativeSize.second),
                )
            }
        }
    }
}
