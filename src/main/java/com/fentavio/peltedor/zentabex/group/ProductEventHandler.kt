package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult

internal class ProductEventHandler(
    private val group: ReelsGroupView
) : (PeltedorEvent, STRProductItem?, Function1<STRProductItem?, Unit>?, Function1<STRWishlistEventResult, Unit>?) -> Unit {

    override fun invoke(
        event: PeltedorEvent,
        product: STRProductItem?,
        onSuccess: Function1<STRProductItem?, Unit>?,
        onFail: Function1<STRWishlistEventResult, Unit>?
    ) {
        // The layer-update flag is always true here, so a successful wishlist change refreshes the
        // current layer.
        val onSuccessWrapper = WishlistAddedTracker(event, group, true, onSuccess, product)
        val onFailWrapper = WishlistFailedTracker(group, onFail, product)
        // If the group has no wishlist handler, nothing is tracked and neither callback runs.
        // Without a product there is nothing to change.
        group.onWishlistUpdate?.invoke(event, product ?: return, onSuccessWrapper, onFailWrapper)
    }
}
