/*
 * Feeds Compose previews with store pickup states: the provider yields PICKED_UP and then
 * DELIVERED, so each preview using it renders once per status.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import de.ralmetra.app.android.models.orderhistory.StoreDelivery.StoreDeliveryStatus

@VisibleForTesting
internal class StorePickupCardPreviewParameterProvider :
    CollectionPreviewParameterProvider<StoreDeliveryStatus>(
        listOf(
            StoreDeliveryStatus.PICKED_UP,
            StoreDeliveryStatus.DELIVERED
        )
    )
