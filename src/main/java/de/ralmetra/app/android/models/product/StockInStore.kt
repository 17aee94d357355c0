/*
 * Stock of one product in a store: either not listed there, or listed with its quantity in value.
 */
package de.ralmetra.app.android.models.product

sealed interface StockInStore<I : ProductIdentifier<I>> {
    val productId: I

    data class NotListed<I : ProductIdentifier<I>>(override val productId: I) :
        StockInStore<I>

    data class Listed<I : ProductIdentifier<I>>(
        override val productId: I,
        val value: Int,
    ) : StockInStore<I>
}
