/*
 * Exposes the view model's addAllToCart as a function object, delegating each invoke to it.
 */
package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.orderhistory.RebuyProduct

internal class AddAllToCartReference(
    receiver: OrderHistoryDetailsViewModel,
) : Function1<List<RebuyProduct>, Unit> by receiver::addAllToCart
