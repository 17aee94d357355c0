/*
 * Maps a stock DTO into StockOnlineInfo, which holds the stock count, the out-of-stock message and
 * a delivery-info case. The delivery case is chosen from an override text and optional earliest
 * and latest delivery dates. Branch order matters. A non-empty override wins, then two missing
 * dates, then an inverted range, then the day span between both dates, then a single date.
 */
package de.ralmetra.app.android.domain.product

import javax.inject.Inject

import de.ralmetra.app.android.models.product.StockOnlineInfo
import de.ralmetra.app.web.product.model.BestandDto
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Singleton
class StockOnlineInfoFactoryImpl @Inject constructor() : StockOnlineInfoFactory {

    override fun createStockOnlineInfo(entity: BestandDto): StockOnlineInfo = with(entity) {
        // The override is held in a local val so the first branch's check can smart-cast it to
        // non-null.
        val timeOverride = deliveryTimeOverride
        // Each date is wrapped in a Calendar in the default time zone, so after() and localMillis
        // can be used. A null date stays null.
        val earliestDeliveryCalendar = fruehesterLiefertermin
            ?.let { deliveryDate -> Calendar.getInstance().also { it.time = deliveryDate } }
        val latestDeliveryCalendar = spaetesterLiefertermin
            ?.let { deliveryDate -> Calendar.getInstance().also { it.time = deliveryDate } }

        val deliveryInfoType = when {
            // An empty override string falls through to the date branches, just like null.
            timeOverride?.isEmpty() == false -> {
                StockOnlineInfo.DeliveryInfo.DeliveryTimeOverride(timeOverride)
            }
            earliestDeliveryCalendar == null && latestDeliveryCalendar == null -> {
                StockOnlineInfo.DeliveryInfo.NoInfos
            }
            // Example: an earliest date two days after the latest gives Invalid before any day
            // count is taken.
            earliestDeliveryCalendar != null && latestDeliveryCalendar != null && earliestDeliveryCalendar.after(
                latestDeliveryCalendar
            ) -> StockOnlineInfo.DeliveryInfo.Invalid

            earliestDeliveryCalendar != null && latestDeliveryCalendar != null -> {
                // The division truncates, so 23 local hours gives 0 and 36 gives 1. The earlier
                // branch guarantees a non-negative result.
                val daysDiff = (latestDeliveryCalendar.localMillis() - earliestDeliveryCalendar.localMillis()) /
                    TimeUnit.DAYS.toMillis(1)
                // A span of 0 days gives ExactDelivery on the earliest date, 1 gives a small
                // window and 2 or more gives a big window.
                when (daysDiff.toInt()) {
                    0 -> {
                        StockOnlineInfo.DeliveryInfo.ExactDelivery(
                            date = earliestDeliveryCalendar.time
                        )
                    }

                    1 -> {
                        StockOnlineInfo.DeliveryInfo.SmallTimeWindowDelivery(
                            from = earliestDeliveryCalendar.time,
                            to = latestDeliveryCalendar.time
                        )
                    }

                    else -> {
                        StockOnlineInfo.DeliveryInfo.BigTimeWindowDelivery(
                            from = earliestDeliveryCalendar.time,
                            to = latestDeliveryCalendar.time
                        )
                    }
                }
            }

            // This is reached only when exactly one date is set, because the both-null and
            // both-set cases are handled above.
            earliestDeliveryCalendar != null -> {
                StockOnlineInfo.DeliveryInfo.EarliestDelivery(date = earliestDeliveryCalendar.time)
            }

            latestDeliveryCalendar != null -> {
                StockOnlineInfo.DeliveryInfo.LatestDelivery(date = latestDeliveryCalendar.time)
            }

            // Shouldn't happen
            else -> {
                StockOnlineInfo.DeliveryInfo.Invalid
            }
        }

        // A null stock count is reported as 0.
        StockOnlineInfo(
            stock = bestand ?: 0,
            message = outOfStockMessage,
            deliveryInfo = deliveryInfoType
        )
    }

    /**
     * Adds the zone offset at that instant, so day spans count local wall-clock time. Example:
     * across a one-hour daylight-saving shift, two local midnights are 23 real hours apart and
     * would truncate to 0 days. With the offsets added they give 24 hours, which is 1 day.
     */
    private fun Calendar.localMillis(): Long = timeInMillis + timeZone.getOffset(timeInMillis)
}
