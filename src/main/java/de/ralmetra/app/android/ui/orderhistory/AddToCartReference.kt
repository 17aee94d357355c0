/*
 * Adapts the view model's addToCart to a function type, delegating each invoke to the reference
 * bound at construction.
 */
package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.orderhistory.RebuyProduct

internal class AddToCartReference(
    receiver: OrderHistoryDetailsViewModel,
) : (RebuyProduct) -> Unit by receiver::addToCart
