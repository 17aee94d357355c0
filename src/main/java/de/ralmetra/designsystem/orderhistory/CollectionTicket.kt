/*
 * Renders store pick-up orders as cards. CollectionTicket draws a card whose 2dp border color
 * depends on the status and fills it through StoreDeliveryInformation. StorePickupCard uses the
 * card's default border and lists the status, the pick-up address and the billing address. Both
 * cards share AddressLines for the address layout and textRes for the status title, so changing
 * either one changes both cards.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.app.android.models.orderhistory.Address
import de.ralmetra.app.android.models.orderhistory.StoreDelivery
import de.ralmetra.app.android.models.orderhistory.StoreDelivery.StoreDeliveryPickup.PickUpIdType
import de.ralmetra.app.android.models.orderhistory.StoreDelivery.StoreDeliveryStatus
import de.ralmetra.designsystem.R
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
                    // The when has no else branch, so a new StoreDeliveryStatus entry will not
                    // compile here until it is given a border color.
                    PICKED_UP, EXPIRED -> RsmColor.Slate
                    // Every other status gets the primary color. Only PICKED_UP and EXPIRED fall
                    // back to Slate.
                    DELIVERED, SHIPPED, PROCESSING -> RsmColor.Primary
                },
            ),
        shape = RoundedCornerShape(8.dp),
    ) {
        StoreDeliveryInformation(storeDelivery)
    }
}

/**
 * The ticket's content: the pick-up address and, once the order can be picked up, its code or PIN,
 * the number of parcels and the days left.
 */
@Composable
private fun StoreDeliveryInformation(storeDelivery: StoreDelivery) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The status title comes first and is resolved through the same textRes mapping that
        // StorePickupCard uses.
        Text(text = stringResource(storeDelivery.status.textRes()), style = MaterialTheme.typography.titleSmall)
        AddressLines(storeDelivery.deliveryAddress)
        // Without pick-up data, the ticket shows only the status and the address. The code or PIN
        // line, the parcel count and the days left appear together or not at all.
        storeDelivery.pickUp?.let { pickUp ->
            Text(
                text = when (pickUp.pickUpIdType) {
                    PickUpIdType.PICK_UP_SHOP_NUMBER -> stringResource(R.string.order_pickup_code, pickUp.pickUpId)
                    PickUpIdType.PICK_UP_STATION_PIN -> stringResource(R.string.order_pickup_pin, pickUp.pickUpId)
                },
                style = MaterialTheme.typography.titleMedium,
            )
            Text(text = stringResource(R.string.order_pickup_parcels, pickUp.parcelCount))
            // daysLeftToPickup is inserted as the format argument as it is, with no clamping or
            // pluralisation done here.
            Text(text = stringResource(R.string.order_pickup_days_left, pickUp.daysLeftToPickup))
        }
    }
}

/**
 * A store pick-up order: its status, the pick-up address and the billing address.
 */
@Composable
fun StorePickupCard(
    status: StoreDeliveryStatus,
    storeDeliveryAddress: Address,
    billingAddress: Address,
    modifier: Modifier = Modifier,
) {
    // Unlike CollectionTicket, no border or shape is passed, so the card keeps the defaults of
    // RsmCard.
    RsmCard(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The pick-up and billing addresses each get a label above them, because both use the
            // same AddressLines layout and would otherwise look the same.
            Text(text = stringResource(status.textRes()), style = MaterialTheme.typography.titleSmall)
            Text(text = stringResource(R.string.order_pickup_address), style = MaterialTheme.typography.labelMedium)
            AddressLines(storeDeliveryAddress)
            Text(text = stringResource(R.string.order_billing_address), style = MaterialTheme.typography.labelMedium)
            AddressLines(billingAddress)
        }
    }
}

@Composable
private fun AddressLines(address: Address) {
    Column {
        Text(text = address.recipient)
        // Street and number are joined by one space, so a street "Main St" with number "5" shows
        // as "Main St 5".
        Text(text = "${address.street} ${address.streetNumber}")
        // The extra line is left out only when extra is null.
        address.extra?.let { Text(text = it) }
        // Postcode and city share one line, with the postcode first.
        Text(text = "${address.zip} ${address.city}")
    }
}

/**
 * This is an exhaustive mapping from status to title string, shared by both cards. A new status
 * must be added here as well.
 */
private fun StoreDeliveryStatus.textRes(): Int = when (this) {
    PROCESSING -> R.string.order_pickup_status_processing
    SHIPPED -> R.string.order_pickup_status_shipped
    DELIVERED -> R.string.order_pickup_status_delivered
    PICKED_UP -> R.string.order_pickup_status_picked_up
    EXPIRED -> R.string.order_pickup_status_expired
}
