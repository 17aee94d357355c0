/*
 * Pairs a stock display model with a store built from an optional entity; without an entity, the
 * store and its formatted address are both null, the address being computed once at construction.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.business.persistence.store.StoreEntity
import de.ralmetra.app.android.business.store.StoreFactory
import de.ralmetra.app.android.models.store.Store

data class StoreStockInfoModel(
    val store: Store?,
    val stockInfo: StockInStoreInfoModel,
) {
    val formattedAddress: String? = store?.let { Store.formatAddress(it) }

    companion object {
        fun create(model: StockInStoreInfoModel, entity: StoreEntity?): StoreStockInfoModel {
            val store = entity?.let { StoreFactory.fromEntity(it) }
            return StoreStockInfoModel(store, model)
        }
    }
}
