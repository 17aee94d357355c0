/*
 * Turns parcel data into display strings for delivery info. getParcelStatusLabel maps a status to
 * its label, and getDeliveryText picks between an actual delivery date, an estimated date or
 * range, and null.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.ralmetra.android.ui.datetime.RsmDateFormat
import de.ralmetra.android.ui.designsystem.datetime.formatDate
import de.ralmetra.android.ui.designsystem.datetime.formatDateRange
import de.ralmetra.app.android.models.orderhistory.EstimatedDelivery
import de.ralmetra.app.android.models.orderhistory.ParcelStatus
import de.ralmetra.designsystem.R
import java.time.LocalDate
import kotlinx.datetime.toKotlinLocalDate

/**
 * This when is the function's return value and has no else branch, so a new ParcelStatus constant
 * will stop compiling until it gets a label here.
 */
@Composable
fun getParcelStatusLabel(parcelStatus: ParcelStatus) =
    when (parcelStatus) {
        ParcelStatus.PROCESSING -> stringResource(R.string.home_delivery_info_page_processing)
        ParcelStatus.SHIPPED -> stringResource(R.string.home_delivery_info_page_shipped)
        ParcelStatus.DELIVERED -> stringResource(R.string.home_delivery_info_page_delivered)
    }

/**
 * Returns null only when no date passes the status check and delivery is null. For example,
 * SHIPPED with a date still falls back to the estimate.
 */
@Composable
fun getDeliveryText(
    parcelStatus: ParcelStatus,
    date: LocalDate?,
    delivery: EstimatedDelivery?,
): String? {
    // The actual delivery date is only shown once the parcel has reached the delivered state
    val showDate = date?.takeIf { parcelStatus.getChronology() >= ParcelStatus.DELIVERED.getChronology() }
    // The string resource wraps the date, which is formatted numerically with the weekday.
    val deliveryDateString =
        showDate?.let { stringResource(R.string.home_delivery_info_delivery_date, formatDate(it.toKotlinLocalDate(), RsmDateFormat.NUMERIC_WITH_WEEKDAY)) }
    return deliveryDateString ?: delivery?.let {
        val deliveryText =
            if (it.earliest == it.latest) {
                formatDate(it.latest.toKotlinLocalDate(), RsmDateFormat.NUMERIC_WITH_WEEKDAY)
            } else {
                formatDateRange(
                    it.earliest.toKotlinLocalDate(),
                    it.latest.toKotlinLocalDate(),
                    RsmDateFormat.NUMERIC_WITH_WEEKDAY,
                )
            }
        // Single dates and ranges share one estimated-delivery template.
        stringResource(R.string.home_delivery_info_estimated_delivery_date, deliveryText)
    }
}
