package de.ralmetra.app.android.ui.cart

import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.tracking.models.CartModificationTrackable
import java.util.Locale

/**
 * Builds the tracking event for a cart change. The quantity is passed in rather than read from the
 * entry.
 */
internal fun CartUiModel.CartListItem.CartEntryModel.toCartModificationTrackable(quantity: Int) =
    CartModificationTrackable(
        gtin = ean,
        productId = articleNumber,
        productName = name,
        brand = brand,
        price = price?.let { MonetaryAmountFormatter(Locale.US).formatAmount(it) },
        currency = price?.currency?.currencyCode,
        quantity = quantity,
        isDisposable = false,
        category = null,
        steps = emptyList(),
        additionalParams = null
    )
