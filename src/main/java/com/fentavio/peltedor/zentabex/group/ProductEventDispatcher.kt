/*
 * Passes a product wishlist event on to the owner's `onWishlistUpdate`, wrapping the caller's
 * success and failure callbacks in trackers tied to the owner and the product. If
 * `onWishlistUpdate` is null, the safe call skips everything and neither callback fires.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult

internal class ProductEventDispatcher(private val onObject: ReelsGroupView) :
    Function4<PeltedorEvent, STRProductItem, (STRProductItem) -> Unit, (STRWishlistEventResult) -> Unit, Unit> {
    /**
     * The success lambda given to the tracker forwards only a non-null item to `onAdded`.
     */
    override fun invoke(
        event: PeltedorEvent,
        strproductItem: STRProductItem,
        onAdded: (STRProductItem) -> Unit,
        onFailed: (STRWishlistEventResult) -> Unit
    ) {
        // Callback for a successful wishlist update
        val addedCallback: (STRProductItem?) -> Unit = WishlistAddedTracker(
            event, onObject, false, { item -> item?.let(onAdded) }, strproductItem
        )

        // Callback for a failed wishlist update
        val failureCallback: (STRWishlistEventResult) -> Unit = WishlistFailedTracker(
            onObject, onFailed, strproductItem
        )

        // Invoke the wishlist update handler with the composed callbacks
        onObject.onWishlistUpdate?.invoke(event, strproductItem, addedCallback, failureCallback)
    }
}
