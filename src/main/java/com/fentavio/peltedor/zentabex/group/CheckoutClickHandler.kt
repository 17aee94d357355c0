/*
 * Resumes the group's playback, then tracks the checkout-button click with the current cart; the
 * layer may be null.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.LayerItem

internal class CheckoutClickHandler(
    private val group: ReelsGroupView,
    private val layerItem: LayerItem?
) : () -> Unit {

    override fun invoke() {
        group.resume()
        val cart = group.cart
        group.peltedorTracker.trackEvent(
            AnalyticsEvent.CheckoutButtonClicked,
            group.peltedorGroupItem,
            group.peltedorItem,
            layerItem,
            cart = cart
        )
    }
}
