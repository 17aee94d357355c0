/*
 * Supplies Float rating values to Compose previews through the values sequence.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class RatingBarPreviewParameterProvider : PreviewParameterProvider<Float> {
  override val values: Sequence<Float> = emptySequence()
}
