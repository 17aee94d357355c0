/*
 * Feeds Compose previews a Boolean parameter, yielding true then false, so each preview renders
 * twice.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class ExpandedPreviewParameterProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean>
        get() = arrayOf(true, false).asSequence()
}
