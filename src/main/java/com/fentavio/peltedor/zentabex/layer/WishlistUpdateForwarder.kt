package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * When onWishlistUpdate is null, neither onSuccess nor onError is ever invoked.
 */
private val WishlistUpdateForwarder = { feedView: ZentaBexLayerView ->
    { event: PeltedorEvent, selectedItem: STRProductItem?, onSuccess: ((Any?) -> Unit)?, onError: ((Any?) -> Unit)? ->
        feedView.onWishlistUpdate?.invoke(
            event,
            selectedItem,
            onSuccess,
            onError
        )
    }
}
