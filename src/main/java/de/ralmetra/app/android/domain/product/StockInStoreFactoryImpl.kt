package de.ralmetra.app.android.domain.product

import de.ralmetra.app.android.models.product.ProductIdentifier
import de.ralmetra.app.android.models.product.StockInStore
import javax.inject.Singleton

@Singleton
class StockInStoreFactoryImpl : StockInStoreFactory {

    override fun <I : ProductIdentifier<I>> createStockInStore(
        productId: I,
        quantity: Int?
    ): StockInStore<I> = when (quantity) {
        null -> StockInStore.NotListed(productId)
        else -> StockInStore.Listed(productId, quantity)
    }
}
