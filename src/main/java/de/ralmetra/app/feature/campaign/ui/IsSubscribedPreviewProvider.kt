/*
 * Gives Compose previews both subscription states, so a parameterized preview renders once per
 * value.
 */
package de.ralmetra.app.feature.campaign.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

private class IsSubscribedPreviewProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean>
        get() = sequenceOf(true, false)
}
