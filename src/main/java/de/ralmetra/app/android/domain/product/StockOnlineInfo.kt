/*
 * Holds a product's online stock, an optional message and a description of its delivery.
 * @Parcelize makes the value and every delivery variant Parcelable, so it can travel in a Bundle.
 */
package de.ralmetra.app.android.domain.product

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class StockOnlineInfo(
    val stock: Long,
    val message: String?,
    val deliveryInfo: DeliveryInfo
) : Parcelable {

    /**
     * Delivery is either a from/to window, a single exact, earliest or latest date, or one of the
     * two dateless objects.
     */
    sealed interface DeliveryInfo : Parcelable {
        @Parcelize
        object Invalid : DeliveryInfo

        @Parcelize
        object NoInfos : DeliveryInfo

        @Parcelize
        data class SmallTimeWindowDelivery(val from: Date, val to: Date) : DeliveryInfo

        @Parcelize
        data class BigTimeWindowDelivery(val from: Date, val to: Date) : DeliveryInfo

        @Parcelize
        data class ExactDelivery(val date: Date) : DeliveryInfo

        @Parcelize
        data class EarliestDelivery(val date: Date) : DeliveryInfo

        @Parcelize
        data class LatestDelivery(val date: Date) : DeliveryInfo
    }
}
