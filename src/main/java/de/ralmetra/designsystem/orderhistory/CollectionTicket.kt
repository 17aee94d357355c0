package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.app.android.models.orderhistory.StoreDelivery
import de.ralmetra.app.android.models.orderhistory.StoreDelivery.StoreDeliveryStatus.DELIVERED
import de.ralmetra.app.android.models.orderhistory.StoreDelivery.StoreDeliveryStatus.EXPIRED
import de.ralmetra.app.android.models.orderhistory.StoreDelivery.StoreDeliveryStatus.PICKED_UP
import de.ralmetra.app.android.models.orderhistory.StoreDelivery.StoreDeliveryStatus.PROCESSING
import de.ralmetra.app.android.models.orderhistory.StoreDelivery.StoreDeliveryStatus.SHIPPED
import de.ralmetra.designsystem.RsmColor

@Composable
fun CollectionTicket(
    storeDelivery: StoreDelivery,
    modifier: Modifier = Modifier,
) {
    RsmCard(
        modifier = modifier,
        border =
            BorderStroke(
                2.dp,
                when (storeDelivery.status) {
                    // Picked-up and expired deliveries get a slate border. Every other status gets
                    // the primary color.
                    PICKED_UP, EXPIRED -> RsmColor.Slate
                    DELIVERED, SHIPPED, PROCESSING -> RsmColor.Primary
                },
            ),
        shape = RoundedCornerShape(8.dp),
    ) {
        StoreDeliveryInformation(storeDelivery)
    }
}
