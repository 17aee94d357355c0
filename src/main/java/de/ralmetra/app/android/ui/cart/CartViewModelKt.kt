/*
 * Converts a cart entry into the tracking record sent when its quantity changes.
 */
package de.ralmetra.app.android.ui.cart

import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.tracking.models.CartModificationTrackable
import java.util.Locale

/**
 * Locale.US fixes the price format whatever the device locale is. A null price yields null price
 * and currency. Quantity comes from the caller, not the entry.
 */
internal fun CartUiModel.CartListItem.CartEntryModel.toCartModificationTrackable(quantity: Int) =
    CartModificationTrackable(
        ean = ean,
        dan = articleNumber,
        name = name,
        brand = brand,
        price = price?.let { MonetaryAmountFormatter(Locale.US).formatAmount(it) },
        currency = price?.currency?.currencyCode,
        quantity = quantity,
        hasNewFlag = false,
        salesChannel = null,
        categories = emptyList<Any>(),
        trackingToken = trackingToken,
    )
