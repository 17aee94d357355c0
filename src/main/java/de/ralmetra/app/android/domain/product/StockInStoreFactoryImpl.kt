package de.ralmetra.app.android.domain.product

import de.ralmetra.app.android.models.product.ProductIdentifier
import de.ralmetra.app.android.models.product.StockInStore
import javax.inject.Singleton

@Singleton
class StockInStoreFactoryImpl : StockInStoreFactory {

    override fun createStockInStore(
        identifier: ProductIdentifier,
        stockQuantity: Int?
    ): StockInStore = when (stockQuantity) {
        null -> StockInStore.NotListed(identifier)
        else -> StockInStore.Listed(identifier, stockQuantity)
    }
}
