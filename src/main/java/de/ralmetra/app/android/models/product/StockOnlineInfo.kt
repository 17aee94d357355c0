/*
 * Carries a product's online stock count, an optional message and one delivery estimate as a
 * Parcelable value that can be passed in Android bundles and intents.
 */
package de.ralmetra.app.android.models.product

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class StockOnlineInfo(
    val stock: Long,
    val message: String?,
    val deliveryInfo: DeliveryInfo,
) : Parcelable {
    /**
     * A closed set of delivery cases; each is itself Parcelable, so whichever one deliveryInfo
     * holds survives parceling along with the outer class.
     */
    sealed interface DeliveryInfo : Parcelable {
        @Parcelize
        data object NoInfos : DeliveryInfo
        @Parcelize
        data class EarliestDelivery(val date: Date) : DeliveryInfo
        @Parcelize
        data class LatestDelivery(val date: Date) : DeliveryInfo
        @Parcelize
        data class ExactDelivery(val date: Date) : DeliveryInfo
        @Parcelize
        data class DeliveryTimeOverride(val message: String) : DeliveryInfo
        @Parcelize
        data class BigTimeWindowDelivery(val from: Date, val to: Date) : DeliveryInfo
        @Parcelize
        data class SmallTimeWindowDelivery(val from: Date, val to: Date) : DeliveryInfo
        @Parcelize
        data object Invalid : DeliveryInfo
    }
}
