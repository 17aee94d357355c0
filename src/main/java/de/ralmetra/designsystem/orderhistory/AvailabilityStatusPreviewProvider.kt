/*
 * Supplies every RebuyProduct availability status as a preview parameter, so a preview renders
 * once per enum entry.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.ralmetra.app.android.models.orderhistory.RebuyProduct

internal class AvailabilityStatusPreviewProvider :
    PreviewParameterProvider<RebuyProduct.AvailabilityStatus> {
    override val values = RebuyProduct.AvailabilityStatus.entries.asSequence()
}
