/*
 * Implements StockInStoreFactory by picking the StockInStore case from the quantity alone. The
 * identifier is passed through unchanged.
 */
package de.ralmetra.app.android.domain.product

import javax.inject.Inject

import de.ralmetra.app.android.models.product.ProductIdentifier
import de.ralmetra.app.android.models.product.StockInStore
import javax.inject.Singleton

@Singleton
class StockInStoreFactoryImpl @Inject constructor() : StockInStoreFactory {

    override fun <I : ProductIdentifier<I>> createStockInStore(
        productId: I,
        quantity: Int?
    ): StockInStore<I> = when (quantity) {
        // A null quantity means NotListed. Any number, including zero or a negative one, gives
        // Listed with that quantity.
        null -> StockInStore.NotListed(productId)
        else -> StockInStore.Listed(productId, quantity)
    }
}
