/*
 * Exposes confirmAddAllToCart, which takes one product plus the full list, as a two-argument
 * function object.
 */
package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.orderhistory.RebuyProduct

internal class ConfirmAddAllToCartReference(
    receiver: OrderHistoryDetailsViewModel,
) : Function2<RebuyProduct, List<RebuyProduct>, Unit> by receiver::confirmAddAllToCart
