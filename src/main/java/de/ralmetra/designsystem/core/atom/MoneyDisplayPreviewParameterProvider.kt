/*
 * Supplies MonetaryAmount values for Compose previews that use this provider; the getter builds a
 * new sequence on each access.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import de.ralmetra.app.android.models.shared.MonetaryAmount

class MoneyDisplayPreviewParameterProvider : PreviewParameterProvider<MonetaryAmount> {
    override val values: Sequence<MonetaryAmount>
        get() = sequenceOf()
}
