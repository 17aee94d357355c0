/*
 * Runs when a wishlist change fails. It tracks WishlistFailed with a products array built from the
 * item given at construction, then passes the result to the caller's callback if there is one.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

internal class WishlistFailedTracker(
    private val group: ReelsGroupView,
    private val callback: Function1<STRWishlistEventResult, Unit>?,
    private val item: STRProductItem?
) : (STRWishlistEventResult) -> Unit {

    override fun invoke(it: STRWishlistEventResult) {
        // No layer is passed to the tracker here, unlike in the cart handlers, and no layer view
        // is touched.
        group.peltedorTracker.trackEvent(
            AnalyticsEvent.WishlistFailed,
            group.peltedorGroupItem, group.peltedorItem, customPayload = buildJsonObject {
                putJsonArray("products") {
                    ProductItemJsonBuilder(item, group).invoke(this)
                }
            }
        )
        callback?.invoke(it)
    }
}
