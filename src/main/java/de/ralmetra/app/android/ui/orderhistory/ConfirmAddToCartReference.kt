/*
 * Adapts the view model's confirmAddToCart to a one-argument function, delegating each invoke to
 * that reference.
 */
package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.orderhistory.RebuyProduct

internal class ConfirmAddToCartReference(
    receiver: OrderHistoryDetailsViewModel,
) : Function1<RebuyProduct, Unit> by receiver::confirmAddToCart
