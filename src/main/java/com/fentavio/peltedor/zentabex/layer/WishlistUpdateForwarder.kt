/*
 * Binds a view and returns a handler that hands the product event, item and both result callbacks
 * to its onWishlistUpdate hook.
 */
package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult

internal val WishlistUpdateForwarder = { feedView: ZentaBexLayerView ->
    { event: PeltedorEvent, selectedItem: STRProductItem, onSuccess: (STRProductItem) -> Unit, onError: (STRWishlistEventResult) -> Unit ->
        feedView.onWishlistUpdate?.invoke(
            event,
            selectedItem,
            onSuccess,
            onError
        )
        // Unset hook: nothing runs, and neither callback fires.
        Unit
    }
}
