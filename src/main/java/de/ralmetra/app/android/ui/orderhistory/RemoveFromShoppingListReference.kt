/*
 * Adapts the view model's removeFromShoppingList to a one-argument function, delegating every
 * invoke to it.
 */
package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.orderhistory.RebuyProduct

internal class RemoveFromShoppingListReference(
    receiver: OrderHistoryDetailsViewModel,
) : Function1<RebuyProduct, Unit> by receiver::removeFromShoppingList
