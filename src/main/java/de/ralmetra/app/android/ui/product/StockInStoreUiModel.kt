/*
 * Describes the stock state of one product in a store as a closed set of cases, which the display
 * helpers and StockLights switch on exhaustively.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductIdentifier
import de.ralmetra.app.android.models.store.Store

sealed interface StockInStoreUiModel<I : ProductIdentifier<I>> {
    /**
     * Star-typed so that Listed and NotListed can hold any identifier, while the other four cases
     * narrow it to ProductEan.
     */
    val id: ProductIdentifier<*>

    data class Hidden<I : ProductIdentifier<I>>(
        override val id: ProductEan
    ) : StockInStoreUiModel<I>

    data class NoStore<I : ProductIdentifier<I>>(
        override val id: ProductEan
    ) : StockInStoreUiModel<I>

    data class NoData<I : ProductIdentifier<I>>(
        override val id: ProductEan,
        val store: Store
    ) : StockInStoreUiModel<I>

    data class Listed<I : ProductIdentifier<I>>(
        override val id: ProductIdentifier<*>,
        val store: Store,
        val value: Int,
    ) : StockInStoreUiModel<I>

    data class NotListed<I : ProductIdentifier<I>>(
        override val id: ProductIdentifier<*>,
        val store: Store
    ) : StockInStoreUiModel<I>

    data class Offline<I : ProductIdentifier<I>>(
        override val id: ProductEan,
        val store: Store
    ) : StockInStoreUiModel<I>
}
