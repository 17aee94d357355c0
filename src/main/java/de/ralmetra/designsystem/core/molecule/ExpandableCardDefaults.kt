/*
 * Padding presets for ExpandableCard's body, picked by whether an icon is present.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object ExpandableCardDefaults {
    val defaultPadding = PaddingValues(all = 12.dp)

    /**
     * Start is 56 minus 12, which is 44 dp.
     */
    val indentedPadding =
        PaddingValues(
            start = 56.dp - 12.dp,
            top = 12.dp,
            end = 12.dp,
            bottom = 12.dp,
        )
}
