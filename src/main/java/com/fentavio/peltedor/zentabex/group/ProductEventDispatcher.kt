package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * Wraps the caller's success and failure callbacks in tracking callbacks before passing them on.
 * When onWishlistUpdate is null, nothing runs and neither callback fires.
 */
internal class ProductEventDispatcher(private val onObject: ReelsGroupView) :
    Function4<PeltedorEvent, STRProductItem, (Boolean) -> Unit, (Boolean) -> Unit, Unit> {
    override fun invoke(
        event: PeltedorEvent,
        strproductItem: STRProductItem,
        onAdded: (Boolean) -> Unit,
        onFailed: (Boolean) -> Unit
    ) {
        // Callback for a successful wishlist update
        val addedCallback: (Boolean) -> Unit = WishlistAddedTracker(
            event, onObject, false, onAdded, strproductItem
        )

        // Callback for a failed wishlist update
        val failureCallback: (Boolean) -> Unit = WishlistFailedTracker(
            onObject, onFailed, strproductItem
        )

        // Invoke the wishlist update handler with the composed callbacks
        onObject.onWishlistUpdate?.invoke(event, strproductItem, addedCallback, failureCallback)
    }
}
