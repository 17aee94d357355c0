/*
 * Models the two sections of a search result, coupons and products, each holding its result model
 * and the other section's count. Products also carries one-shot StateEvents for shopping-list
 * toggles, add-to-cart outcomes, biocide alerts and failed follow-up page loads.
 */
package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.ui.product.BiocideAlertForAddToCartResultModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.feature.product.AddToCartResult
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult

sealed interface SearchResultItem {

    data class Coupons(val result: CouponsSearchResultModel, val productCount: Int) : SearchResultItem

    data class Products(
        val result: ProductsSearchResultModel,
        val isShoppingMaintenanceActive: Boolean,
        val toggleShoppingListStateEvent: StateEvent.DataEvent<ToggleOnShoppingListResult>,
        val addToCartEvent: StateEvent.DataEvent<AddToCartResult>,
        val biocideAlertEvent: StateEvent.DataEvent<BiocideAlertForAddToCartResultModel>,
        val subsequentPageLoadFailedEvent: StateEvent.SimpleEvent,
        val couponCount: Int,
    ) : SearchResultItem {
        /**
         * Builds a fresh products item with every event already Consumed. No toggle, cart, biocide
         * or page-failure event is pending until one is set through the primary constructor or a
         * copy.
         */
        constructor(
            result: ProductsSearchResultModel,
            isShoppingMaintenanceActive: Boolean,
            couponCount: Int,
        ) : this(
            result = result,
            isShoppingMaintenanceActive = isShoppingMaintenanceActive,
            toggleShoppingListStateEvent = StateEvent.DataEvent.Consumed(),
            addToCartEvent = StateEvent.DataEvent.Consumed(),
            biocideAlertEvent = StateEvent.DataEvent.Consumed(),
            subsequentPageLoadFailedEvent = StateEvent.SimpleEvent.Consumed,
            couponCount = couponCount,
        )
    }
}
