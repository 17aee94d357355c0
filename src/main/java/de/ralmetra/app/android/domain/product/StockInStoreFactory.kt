/*
 * The contract for building a StockInStore for any product identifier type from an optional
 * quantity.
 */
package de.ralmetra.app.android.domain.product

import de.ralmetra.app.android.models.product.ProductIdentifier
import de.ralmetra.app.android.models.product.StockInStore

interface StockInStoreFactory {

    fun <I : ProductIdentifier<I>> createStockInStore(
        productId: I,
        quantity: Int?
    ): StockInStore<I>
}
