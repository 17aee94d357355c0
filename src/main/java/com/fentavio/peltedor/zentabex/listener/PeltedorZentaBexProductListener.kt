/*
 * Implemented by the host to carry out a feed's product events. zentaBexEvent only reports an
 * event. The cart and wishlist methods pass the change with optional callbacks, so the feed learns
 * the outcome through onSuccess or onFail. @Keep keeps the interface under code shrinking.
 */
package com.fentavio.peltedor.zentabex.listener

import androidx.annotation.Keep
import com.fentavio.peltedor.analytics.ZentaBexEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.zentabex.core.STRZentaBexView

/**
 * Carries out the product events of a vertical feed in the host: cart changes and wishlist
 * changes answer through onSuccess or onFail.
 */
@Keep
interface PeltedorZentaBexProductListener {

    fun zentaBexEvent(peltedorView: STRZentaBexView, event: ZentaBexEvent)

    /**
     * onSuccess takes the resulting cart. Either callback may be null, so check before calling it.
     */
    fun zentaBexUpdateCartEvent(
        peltedorView: STRZentaBexView,
        event: ZentaBexEvent,
        cart: STRCart?,
        change: STRCartItem?,
        onSuccess: ((STRCart?) -> Unit)?,
        onFail: ((STRCartEventResult) -> Unit)?
    )

    fun zentaBexUpdateWishlistEvent(
        peltedorView: STRZentaBexView,
        product: STRProductItem,
        event: ZentaBexEvent,
        onSuccess: ((STRProductItem) -> Unit)?,
        onFail: ((STRWishlistEventResult) -> Unit)?
    )
}
