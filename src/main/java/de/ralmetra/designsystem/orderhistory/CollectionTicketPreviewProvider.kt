/*
 * Feeds each store delivery status to previews, so there is one rendering per enum entry. The
 * class is public only so that tests can use it.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.ralmetra.app.android.models.orderhistory.StoreDelivery

@VisibleForTesting
class CollectionTicketPreviewProvider : PreviewParameterProvider<StoreDelivery.StoreDeliveryStatus> {
    override val values = StoreDelivery.StoreDeliveryStatus.entries.asSequence()
}
