/*
 * Supplies progress values from 0 to 100, dense near the full end, as inputs for previews.
 */
package de.ralmetra.app.feature.campaign.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ProgressBarWithGoalPreviewProvider : PreviewParameterProvider<Int> {
    override val values: Sequence<Int>
        get() = sequenceOf(0, 25, 50, 50, 90, 92, 95, 99, 100)

}
